/*
 * Implements the GAME_BASE payment backend for Fee. The constructor fills two tables keyed by item
 * name: one holds the items that can be bought, with prices and SDK product ids, and the other
 * holds each item's popup image, and callers look items up by name. doPay sends an item's payId to
 * SDKCore.pay, pausing the game first if asked. On a successful callback it records the purchase
 * through onPaySuccess, notifies the caller's PayResult and shows a toast. The mIsPaying flag and
 * the Handler3D pause and resume calls surround each payment request.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;
import com.racinggame.ninegame.R;
import com.belletra.jsbc.util.Handler3D;

import java.util.HashMap;
import java.util.Map;

public class Fee_GameBase extends Fee{
    /**
     * Blocks a second doPay from starting. It is set before SDKCore.pay and cleared as soon as
     * that call returns, whether or not an SDK callback has fired yet.
     */
    private boolean mIsPaying = false;
    /**
     * Only initPayItem fills this table, so it is the full set of names that getPayItem and
     * doPay's callers can use.
     */
    private Map<String, Fee.PayItem> payItems = new HashMap<String,Fee.PayItem>();
    /**
     * Filled in step with payItems under the same keys, so the two lookups accept the same names.
     */
    private Map<String, Integer>     mItemImageIds = new HashMap<String,Integer>();
    /**
     * Drawable ids looked up by position. initPayItem assigns indexes 0 to 17 in declaration
     * order, and the last entry is shared by Gold4Yuan and Gift4Pack.
     */
    private Integer[] mImageIds = {
            R.drawable.buy_pop_lxfd,

            R.drawable.buy_pop_pllb,
            R.drawable.buy_pop_fcdc,

            R.drawable.buy_pop_money,
            R.drawable.buy_pop_lbjn,  R.drawable.buy_pop_bmw,  R.drawable.buy_pop_bjdwl,

            R.drawable.streng_pop_dhf,
            R.drawable.streng_pop_lbjn, R.drawable.streng_pop_bmw, R.drawable.streng_pop_bjdwl,

            R.drawable.buy_pop_map,
            R.drawable.buy_pop_ykqyd,
            R.drawable.buy_pop_xgy,
            R.drawable.buy_pop_qsq,
            R.drawable.buy_pop_sjsd,

            R.drawable.buy_pop_hjsd,
          R.drawable.buy_pop_money4,
    };

	/**
	 * Stores the activity in mContext, which doPay later passes to SDKCore.pay and uses for its
	 * toast, then builds the item tables once for this instance.
	 */
	public Fee_GameBase(Activity context) {
		super(context);
		mContext = context;
		initPayItem();
	}

	/**
	 * Does nothing here, so mContext is not replaced when the activity changes.
	 */
	@Override
	protected void onActivityChanged(Activity context) {

	}

	@Override
	public PaySdkType getType() {
		return PaySdkType.GAME_BASE;
	}
	
	/**
	 * Every item follows the same steps: set its fields, then put the item into payItems and its
	 * image into mItemImageIds under the same name. Fields that are not assigned keep their
	 * PayItem defaults; for example, Gold sets giveGold but not priceGold or buyNum.
	 */
	private void initPayItem() {

        Fee.PayItem Missile  = new Fee.PayItem();                        //导弹
        Missile.name ="Missile";
        Missile.priceGold = 600000;
        Missile.priceRmb = 200;
        Missile.buyNum = 1;
        Missile.payId = "606059580fcb4b8aa89ff34ed8e12e95";
        Missile.desc = "get Missile!";
        payItems.put(Missile.name, Missile);
        mItemImageIds.put(Missile.name, mImageIds[0]);

        Fee.PayItem Mine  = new Fee.PayItem();          //地雷
        Mine.name ="Mine";
        Mine.priceGold = 600000;
        Mine.priceRmb = 200;
        Mine.buyNum = 1;
        Mine.payId = "4a6d77ab0a1d4193821141bc0f3c4f93";
        Mine.desc = "get  Mine !";
        payItems.put(Mine.name, Mine);
        mItemImageIds.put(Mine.name, mImageIds[1]);


        Fee.PayItem SpeedUp  = new Fee.PayItem();           //氮气加速
        SpeedUp.name ="SpeedUp";
        SpeedUp.priceGold = 500000;
        SpeedUp.priceRmb = 200;
        SpeedUp.buyNum = 1;
        SpeedUp.payId = "6594df9af73e4daead1d6f478fa01fef";
        SpeedUp.desc = "get nitrogen SpeedU!";
        payItems.put(SpeedUp.name, SpeedUp);
        mItemImageIds.put(SpeedUp.name, mImageIds[2]);


        // Gold and Gold4Yuan have the same payId, priceRmb and giveGold, and differ only in name,
        // desc and image.
        Fee.PayItem Gold  = new Fee.PayItem();                      //充米箱
        Gold.name ="Gold";
        Gold.priceRmb = 600;
        Gold.giveGold = 6000000;  //600W米米
        Gold.payId = "a6cf53376d5747ec83af07d53b59c7f5";
        Gold.desc = "gold + 6000k ";
        payItems.put(Gold.name,Gold);
        mItemImageIds.put(Gold.name, mImageIds[3]);



        Fee.PayItem Car_2  = new Fee.PayItem();                             //兰博基尼
        Car_2.name ="Car_2";
        Car_2.priceRmb = 1000;
        Car_2.priceGold = 10880000;
        Car_2.payId = "a58f54582de2423ca93afcdd81ddb0c9";
        Car_2.desc = "get Lamborghini";
        payItems.put(Car_2.name, Car_2);
        mItemImageIds.put(Car_2.name, mImageIds[4]);


        Fee.PayItem Car_3  = new Fee.PayItem(); //奥迪
        Car_3.name ="Car_3";
        Car_3.priceRmb = 600;
        Car_3.priceGold = 6880000;
        Car_3.payId = "347541f11e0c4770b1a5fcf4c919a9a4";
        Car_3.desc = "get Audi";
        payItems.put(Car_3.name, Car_3);
        mItemImageIds.put(Car_3.name, mImageIds[5]);



        Fee.PayItem Car_4  = new Fee.PayItem(); //超级跑车
        Car_4.name ="Car_4";
        Car_4.priceRmb = 1600;
        Car_4.priceGold = 38880000;
        Car_4.payId = "ab1d1a828c994bdca335e1e1c96a343d";
        Car_4.desc = "get Bugatti Veyron";
        payItems.put(Car_4.name, Car_4);
        mItemImageIds.put(Car_4.name, mImageIds[6]);



        Fee.PayItem EnchanceCar_1  = new Fee.PayItem(); //强化保时捷
        EnchanceCar_1.name ="EnchanceCar_1";
        EnchanceCar_1.priceRmb = 400;
        EnchanceCar_1.payId = "96c8683f12194d74ae38787d9fa2fea9";
        EnchanceCar_1.desc = "Strengthen Porsche";
        payItems.put(EnchanceCar_1.name, EnchanceCar_1);
        mItemImageIds.put(EnchanceCar_1.name, mImageIds[7]);




        Fee.PayItem EnchanceCar_2  = new Fee.PayItem(); //超级强化兰博基尼
        EnchanceCar_2.name ="EnchanceCar_2";
        EnchanceCar_2.priceRmb = 600;
        EnchanceCar_2.payId = "690512f3cd3148a79c5efc170c39f847";
        EnchanceCar_2.desc = "Enhanced Lamborghini";
        payItems.put(EnchanceCar_2.name, EnchanceCar_2);
        mItemImageIds.put(EnchanceCar_2.name, mImageIds[8]);


        Fee.PayItem EnchanceCar_3  = new Fee.PayItem();  //超级强化奥迪
        EnchanceCar_3.name ="EnchanceCar_3";
        EnchanceCar_3.priceRmb = 400;
        EnchanceCar_3.payId = "605d1db898184e0b99ea6bc059de3c11";
        EnchanceCar_3.desc = "Enhanced Audi";
        payItems.put(EnchanceCar_3.name, EnchanceCar_3);
        mItemImageIds.put(EnchanceCar_3.name, mImageIds[9]);


        Fee.PayItem EnchanceCar_4 = new Fee.PayItem();
        EnchanceCar_4.name ="EnchanceCar_4";
        EnchanceCar_4.priceRmb = 800;
        EnchanceCar_4.payId = "3ebbdc44235847a29a788a786adcdff4";
        EnchanceCar_4.desc = "Enhanced Lamborghini";
        payItems.put(EnchanceCar_4.name, EnchanceCar_4);
        mItemImageIds.put(EnchanceCar_4.name, mImageIds[10]);

        Fee.PayItem Map  = new Fee.PayItem();        //所有地图计费
        Map.name ="Map";
        Map.priceRmb = 600;
        Map.payId = "6cb0dee5132a47378c78e627e7be31a0";
        Map.desc = "Open all Map";
        payItems.put(Map.name, Map);
        mItemImageIds.put(Map.name, mImageIds[11]);


        Fee.PayItem AddSpeed  = new Fee.PayItem();
        AddSpeed.name ="AddSpeed";
        AddSpeed.priceRmb =  200;
        AddSpeed.payId = "53f17e6026d649c5a0031558388f1a2c";
        AddSpeed.desc = "Add Speed";
        payItems.put(AddSpeed.name, AddSpeed);
        mItemImageIds.put(AddSpeed.name, mImageIds[12]);


        Fee.PayItem AddTime  = new Fee.PayItem();
        AddTime.name ="AddTime";
        AddTime.payId = "463fddb3e8744f3bbc5839abd986d8a6";
        AddTime.buyNum = 1;
        AddTime.priceRmb = 200;
        AddTime.desc = "Add Time";
        payItems.put(AddTime.name, AddTime);
        mItemImageIds.put(AddTime.name, mImageIds[13]);

        Fee.PayItem DoublePrize  = new Fee.PayItem();
        DoublePrize.name ="DoublePrize";
        DoublePrize.payId = "7a84159f08724383afe6d1791035c008";
        DoublePrize.buyNum = 1;
        DoublePrize.priceRmb = 200;
        DoublePrize.desc = "Double Prize";
        payItems.put(DoublePrize.name, DoublePrize);
        mItemImageIds.put(DoublePrize.name, mImageIds[14]);

        Fee.PayItem AutoEatGold  = new Fee.PayItem();
        AutoEatGold.name ="AutoEatGold";
        AutoEatGold.payId = "c0272e5db00b419a8da3b9fc8e5e4f29";
        AutoEatGold.buyNum = 1;
        AutoEatGold.priceRmb = 200;
        AutoEatGold.desc = "Auto Eat Gold";
        payItems.put(AutoEatGold.name, AutoEatGold);
        mItemImageIds.put(AutoEatGold.name, mImageIds[15]);


        Fee.PayItem GoldRaceTicket  = new Fee.PayItem();
        GoldRaceTicket.name ="GoldRaceTicket";
        GoldRaceTicket.payId = "a5c05883e66e4f8abd01ab31a46ca011";
        GoldRaceTicket.buyNum = 1;
        GoldRaceTicket.priceRmb = 200;
        GoldRaceTicket.desc = "Gold Race Ticket";
        payItems.put(GoldRaceTicket.name, GoldRaceTicket);
        mItemImageIds.put(GoldRaceTicket.name, mImageIds[16]);


        Fee.PayItem Gold4Yuan  = new Fee.PayItem();                      //充米箱
        Gold4Yuan.name ="Gold4Yuan";
        Gold4Yuan.priceRmb = 600;
        Gold4Yuan.giveGold = 6000000;  //600W米米
        Gold4Yuan.payId = "a6cf53376d5747ec83af07d53b59c7f5";
        Gold4Yuan.desc = "Gold+6000k";
        payItems.put(Gold4Yuan.name,Gold4Yuan);
        mItemImageIds.put(Gold4Yuan.name, mImageIds[17]);

        Fee.PayItem Gift4Pack  = new Fee.PayItem();
        Gift4Pack.name ="Gift4Pack";
        Gift4Pack.priceRmb = 600;
        Gift4Pack.payId = "25320cf060fd4c48b3e875dd28f4d2c3";
        Gift4Pack.desc = "Gift Pack";
        payItems.put(Gift4Pack.name,Gift4Pack);
        mItemImageIds.put(Gift4Pack.name, mImageIds[17]);
	}
	
	/**
	 * Returns null for any name that initPayItem did not register.
	 */
	@Override
	public PayItem getPayItem(String name) {
		return payItems.get(name);
	}
	
	/**
	 * The stored Integer is unboxed to int, so a name that was never registered throws
	 * NullPointerException instead of returning a default.
	 */
	@Override
	public int getItemImageIds(String name) {
		return mItemImageIds.get(name);
	}


	private PayResult.Result convertPayResult(int resultCode) {
		return PayResult.Result.SUCCESS;
	}
	
	/**
	 * If a payment is already in progress, the call does nothing, so the handler gets neither a
	 * success nor a failure. Otherwise the game is paused only when needPause is true, but
	 * resumeGame runs after every request. orderId, name and price are final because the SDK
	 * callback reads them later.
	 */
	@Override
    protected void doPay(final String orderId, final String name,final int payType, final int price,
                         final String payId, final String desc, boolean needPause, final PayResult handler) {

        Log.d("exp", "doPay--orderId..." + orderId);
        if(!mIsPaying){
            mIsPaying = true;
            System.out.println("doPay -------- needPause = " + needPause);
            if(needPause){
                Handler3D.pauseGameWithoutMenu();
            }

            Log.d("exp", "doPay--orderId2..." + orderId);
            Log.d("exp", "doPay--orderId2..." + payId);

            // The SDK receives the item's payId as product_id, while app_name is always the same
            // fixed string.
            Intent intent = new Intent();
            intent.putExtra("app_name", "GunKiller");
            intent.putExtra("product_id", payId);
            // An exception from SDKCore.pay is printed and then ignored, and execution carries on
            // to clear mIsPaying and resume the game.
            try {
                SDKCore.pay(mContext, intent, new SDKCallbackListener() {
                    // 启动支付界面Activity, 显示支付结果
                    @Override
                    public void onSuccessful(int responseCode, Response result) {
                        // Only a response whose type is 101 counts as a purchase. With any other
                        // type the purchase is not recorded and the handler is not called.
                        if (result.getType() == 101) {
                            // 支付成功
                            result.setMessage("00"); // 支付成功，这里要设置返回码
                            // onPaySuccess runs before handler.paySuccess for each successful
                            // response.
                            onPaySuccess(orderId, name, price);

                            // 刷新界面添加道具
                            handler.paySuccess();
                            Toast.makeText(mContext, "Purchase Success!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse(SDKError error) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

            }
            // These lines run right after SDKCore.pay returns rather than from a callback, so the
            // next doPay is accepted and the game resumes while the SDK's payment screen may still
            // be open.
            mIsPaying = false;
            Handler3D.resumeGame();
        }
	}

    @Override
    protected void	doDestroy(Context context){
	}

    private void showAdmobAd(){
    }

	/**
	 * The callback returns false, so the Handler's own handleMessage also runs. Only what == 1 has
	 * an action here, and every other message is ignored.
	 */
	public Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				showAdmobAd();
				break;
			default:
				break;
			}
			return false;
		}
	});


}
