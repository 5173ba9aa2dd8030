/*
 * Static helpers that turn purchase requests into product ids for Panda.payOffLine, send the app
 * to the background, and read the app's signing certificate. openpayById(String) stores its
 * argument in paykeyval, and paySuccess later reads it, so a purchase must be opened before its
 * success is handled. The arrid value, set through setArrId, picks the row used by
 * openpayById(int). getSign hands the first signature's bytes to toMd5, which formats the digest
 * with toHexString.
 */
package org.cocos2dx.plugins;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.util.Log;

import com.panda.game.Panda;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DeviceUnits{
	public static SensorManager stateManager=null;
	static boolean getMusicState(String str){
		return true;
	}

	public static void downloadOnMarket(String str){		

	}

	public static void openMarket(String str){		

	}

	public static void evaluationApp(String str){
		
	}	

	public static void openWebBrower(String str){

	}

	/**
	 * Holds the last value passed to openpayById(String); paySuccess reads it to tell which
	 * purchase succeeded.
	 */
	public static String paykeyval="";
    private static int paykeyid=0;
    /**
     * Row index into the product table in openpayById(int); the table has one row, so it must stay
     * 0 for ids 4, 6, 10 and 12.
     */
    private static int arrid=0;
    public static void setArrId(int v){
        arrid=v;
    }
    
    public static void openShare(String shareTilte,String shareText,String shareUrl){

    }



	/*
	 * 跳转程序  prame参数
	 */
	public static void opAppWidthPrame(String str,String str2) {

	}

	/**
	 * The endsWith("0") test comes first, so "10" or "20" also map to "007". A value matching no
	 * branch, such as "9", leaves productId empty, and that empty id is still passed to
	 * payOffLine.
	 */
	public static void openpayById(String val){
        Log.e("show pay","..........."+val);
        paykeyval=val;
		String productId="";
		if(val.endsWith("0")){
			productId="007";
		}else if(val.equals("1")){
			productId="008";
		}else if(val.equals("2")){
			productId="009";
		}else if(val.equals("3")){
			productId="005";
		}else if(val.equals("4")){
			productId="006";
		}else if(val.equals("5")){
			productId="002";
		}else if(val.equals("6")){
			productId="001";
		}else if(val.equals("7")){
			productId="003";
		}else if(val.equals("8")){
			productId="004";
		}
		Panda.payOffLine(productId);
	}

	
	public static void paySuccess(){
		Log.e("BWXM","val:"+paykeyval);
		// Tests in the same order as openpayById(String), so each stored value reaches the branch
		// matching the product it was paid with.
		if(paykeyval.endsWith("0")){
			
		}else if(paykeyval.equals("1")){
			
		}else if(paykeyval.equals("2")){
			
		}else if(paykeyval.equals("3")){
			
		}else if(paykeyval.equals("4")){
			
		}else if(paykeyval.equals("5")){
			
		}else if(paykeyval.equals("6")){
			
		}else if(paykeyval.equals("7")){
			
		}else if(paykeyval.equals("8")){
			
		}
	}

	public static void openpayById(int val){
        paykeyid=val;
		Log.e("BWXM","val:"+val);
		// Columns are picked by paykeyid below, so ids 4, 6, 10 and 12 use columns 0, 1, 3 and 3.
		String[][] productIds=new String[][]{
			{"51332742","51332743","51332744","51332745"},
		};
		String productId="";
		// 10 and 12 both pick column 3. Other values leave productId empty.
		if(paykeyid==10){
    		productId=productIds[arrid][3];
    	}else if(paykeyid==4){
    		productId=productIds[arrid][0];
    	}else if(paykeyid==6){
    		productId=productIds[arrid][1];
    	}else if(paykeyid==12){
    		productId=productIds[arrid][3];
    	}
		Panda.payOffLine(productId);
	}

    
    public static void openexit(String ert){
    	// Posts the work to the UI thread of the running Cocos2dxActivity instance rather than the
    	// caller's thread.
    	Cocos2dxActivity._SINS.runOnUiThread(new Runnable(){			
			@Override
			public void run() {			
                
			}
		});    	    	  		
    }	

    public static void callAppToBack(String click){
    	// Launches the home screen, which moves the game to the background without finishing it.
    	Intent i = new Intent(Intent.ACTION_MAIN);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addCategory(Intent.CATEGORY_HOME);
		Cocos2dxActivity._SINS.startActivity(i);
    }


	private static String showText="";
	public static void initTemperature(String showType){
        

    }

  	public static void initItem(String showType){
        
    }

    public static void showItem(String val){

    }

	public static void checkNetData(String ids) {
		Log.e("test....",ids);
		
	}

	public static void openFaceBack(String ids) {
		
	}
	static String getYIUserId() {
		return "";
	}

	public static void openCheckSigne(String uid) {
		
	}
	/**
	 * 获取当前应用的签名
	 *
	 * @param context 上下文
	 * @return 签名信息经 MD5 后的十六进制字符串，未找到时为 null
	 */
	public static String getSign(Context context) {
		// 包管理操作管理类
		PackageManager pm = context.getPackageManager();
		// 获取所有已安装应用程序的信息（含签名）
		List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
		// Scans every installed package for this app's own name and hashes only its first
		// signature; null comes back if no package matches.
		for (PackageInfo packageinfo : packages) {
			if (packageinfo.packageName.equals(context.getPackageName())) {
				return toMd5(packageinfo.signatures[0].toByteArray());
			}
		}
		return null;
	}

	/*
		MD5摘要算法
		 */
	private static String toMd5(byte[] bytes) {
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.reset();
			algorithm.update(bytes);
			// Each byte becomes lowercase hex without a leading zero, so 0x05 gives "5" and the
			// result can be shorter than 32 characters.
			return toHexString(algorithm.digest(), "");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	//字节数组转成16进制字符串
	private static String toHexString(byte[] bytes, String separator) {
		StringBuilder hexString = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xFF turns a negative byte into 0 to 255, so -1 gives "ff" rather than
			// "ffffffff".
			String hex = Integer.toHexString(b & 0xFF);
			hexString.append(hex).append(separator);
		}
		return hexString.toString();
	}

	/**
	 * 得到应用的公钥
	 *
	 * @param pSign 签名
	 * @return 公钥字符串，解析失败时为 null
	 */
	public static String getPublicKey(byte[] pSign) {
		String publickey = null;
		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			// Throws CertificateException if pSign is not a valid encoded X.509 certificate; the
			// catch then leaves publickey null.
			X509Certificate cert = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(pSign));
			publickey = cert.getPublicKey().toString();
			Log.d("TRACK", publickey);
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		return publickey;
	}

	/**
	 * 解析签名文件，将签名文件中保存的信息输出到日志
	 *
	 * @param pSign
	 */
	public static void parseSignature(byte[] pSign) {
		try {
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			// Same parsing as getPublicKey, but the certificate's algorithm, key, serial number
			// and subject are only logged, not returned.
			X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(pSign));
			String pubKey = cert.getPublicKey().toString();
			String signNumber = cert.getSerialNumber().toString();
			Log.e("signName:", cert.getSigAlgName());
			Log.e("pubKey:", pubKey);
			Log.e("signNumber:", signNumber);
			Log.e("subjectDN:", cert.getSubjectDN().toString());
		} catch (CertificateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * bytes to hex string.
	 */
	private static String toCharsString(byte[] bytes ) {
		final char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			final byte b = bytes[i];
			// Takes the high nibble, masked so sign extension cannot leak in, and maps 0 to 9 to
			// digits and 10 to 15 to 'a' to 'f'. For example, 0x3F gives '3' then 'f', so the
			// output always has two characters per byte.
			chars[i * 2] = (char) ((b >> 4 & 0xf) >= 0xa ? (b >> 4 & 0xf) + 'a' - 0xa : (b >> 4 & 0xf) + '0');
			chars[i * 2 + 1] = (char) ((b & 0xf) >= 0xa ? (b & 0xf) + 'a' - 0xa : (b & 0xf) + '0');
		}
		return new String(chars);
	}


    public static void getPhoneName(String gamejs_Code){
        
    }
    
}
