// Stands in for the Cocos2d-x engine's activity, which is not rebuilt here: a plain Activity that
// keeps the running instance in _SINS for the plug-ins.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity{
	public static Cocos2dxActivity _SINS=null;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		_SINS=this;
	}
}
