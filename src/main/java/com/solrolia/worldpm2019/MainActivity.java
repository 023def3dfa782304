/*
 * Hosts the Cordova web app. On creation it sends the task to the background if the launch intent
 * asks, then loads the start page. Back presses run page script that picks the first toolbar tab,
 * exits, or navigates back, depending on the active view.
 */
package com.solrolia.worldpm2019;

import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity 
{
	private long lastBackEventTime = 0;

 @Override
 public void onCreate(Bundle savedInstanceState)
 {
	 
     super.onCreate(savedInstanceState);
	 Bundle extras = getIntent().getExtras();
     if (extras != null) {
         // Defaults to false when the extra is absent, so a normal launch stays in front.
         boolean cdvStartInBackground = extras.getBoolean("cdvStartInBackground", false);
         if (cdvStartInBackground) {
             moveTaskToBack(true);
         }
     }
     loadUrl(launchUrl);
 }

 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	 String javascriptParaHacerBack =  "javascript:console.log(MyApp.app.currentNavigation.getActiveItem().xtype);"
				+ "if (MyApp.app.currentNavigation.getActiveItem().xtype == 'searchView') { Ext.getCmp('bottomToolbar')."
				+"setActiveItem(0) }"
				+ " else   { if"
				+ " (MyApp.app.currentNavigation.getActiveItem().xtype == 'mySessions') { Ext.getCmp('bottomToolbar').setActiveItem(0)"
				+ " } else     { if "
				+ "(MyApp.app.currentNavigation.getActiveItem().xtype == 'home') { navigator.app.exitApp();  } else {"
				+ " MyApp.app.getController('MainController').goBack(); }     }}";
	
 // Only the first event of a held key is handled here; repeats and other keys fall through.
 if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
   
   // Ignore back presses that come within 400 ms of the previous one
   if (event.getEventTime() - lastBackEventTime > 400) 
   {
           lastBackEventTime = event.getEventTime();
           super.loadUrl(javascriptParaHacerBack);
   }
   // Consumes the press even when it is ignored as too soon, so the default back action never
   // runs.
   return true;
 }
 return super.onKeyDown(keyCode, event);
}
}
