// Stands in for the operator's offline billing service, which is not rebuilt here: it keeps the
// product id it was last asked to charge and answers unpaid, unless a test has set it to paid.
package billing;

import android.app.Activity;

public class OfflineBilling{
	public interface Callback{
		void onResult(boolean paid);
	}

	private static boolean paid=false;
	private static String charged=null;

	public static void setPaid(boolean value){
		paid=value;
	}

	public static String getCharged(){
		return charged;
	}

	public static void pay(Activity activity,String productId,final Callback callback){
		charged=productId;
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				callback.onResult(paid);
			}
		});
	}
}
