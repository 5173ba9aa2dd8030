/*
 * Starts an offline payment for a product id on the running activity and calls
 * DeviceUnits.paySuccess only when it is paid.
 */
package com.panda.game;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.plugins.DeviceUnits;

import billing.OfflineBilling;

public class Panda extends Cocos2dxActivity{
	public static void payOffLine(String productId){
		OfflineBilling.pay(_SINS,productId,new OfflineBilling.Callback(){
			@Override
			public void onResult(boolean paid){
				if(paid){
					DeviceUnits.paySuccess();
				}
			}
		});
	}
}
