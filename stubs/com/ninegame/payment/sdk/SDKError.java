/*
 * Stand-in for the payment SDK's SDKError: the billing service is not in this project.
 */
package com.ninegame.payment.sdk;

public class SDKError {
}
