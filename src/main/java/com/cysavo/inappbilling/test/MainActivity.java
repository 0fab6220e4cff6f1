/*
 * Wires a test screen to a static in-app billing manager. Five buttons each call a small helper
 * that forwards a request for the product "ml_cash_pack_1", or for all products, to
 * InAppBillingManager. Results come back through the listener registered in onCreate, and each
 * callback logs the outcome and shows a short message in one on-screen view via ShowResponse. The
 * manager is initialized in onCreate with this activity and finalized in onDestroy, so requests
 * are tied to the activity's lifetime.
 */
package com.cysavo.inappbilling.test;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cysavo.inappbilling.IABProduct;
import com.cysavo.inappbilling.InAppBillingListener;
import com.cysavo.inappbilling.InAppBillingManager;
import com.prime31.InAppBilling.R;

public class MainActivity extends Activity {

	/**
	 * Assigned only inside ShowResponse, where it is looked up again on every call, using the id
	 * imageView1.
	 */
	TextView textView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
	  
	    Button yourButton = findViewById(R.id.menu_settings);
	    yourButton.setOnClickListener(new View.OnClickListener(){
	    	   public void onClick(View v) {
	    		   Purchase("ml_cash_pack_1");
	    	   }
	    	});
	    
	    // Reusing the variable is harmless, because each listener was already attached to its own
	    // button when setOnClickListener ran.
	    yourButton = findViewById(R.id.button2);
	    yourButton.setOnClickListener(new View.OnClickListener(){
	    	   public void onClick(View v) {
	    		   RequestProduct("ml_cash_pack_1");
	    	   }
	    	});
	    
	    yourButton = findViewById(R.id.planes_resumen_responsivo);
	    yourButton.setOnClickListener(new View.OnClickListener(){
	    	   public void onClick(View v) {
	    		   RestoreProduct("ml_cash_pack_1");
	    	   }
	    	});
	    
	    yourButton = findViewById(R.id.planes_resumen_informativo);
	    yourButton.setOnClickListener(new View.OnClickListener(){
	    	   public void onClick(View v) {
	    		   RestoreAll();
	    	   }
	    	});
	    
	    yourButton = findViewById(R.id.button3);
	    yourButton.setOnClickListener(new View.OnClickListener(){
	    	   public void onClick(View v) {
	    		   RequestAllProducts();
	    	   }
	    	});
	    
	    
	    // Every request made by the helper methods below reports back through this listener, and
	    // each callback turns its result into one ShowResponse message.
	    InAppBillingManager.Initialize(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 0, new InAppBillingListener() {
			
			@Override
			public void onPurchaseCompleted(IABProduct product) {
				Log.e("onPurchaseCompleted",product.ProductID);
				ShowResponse("onPurchaseCompleted" + product.ProductID);
			}
			
			@Override
			public void onPurchaseAlreadyCompleted(IABProduct product) {
				Log.e("onPurchaseAlreadyCompleted",product.ProductID);
				ShowResponse("onPurchaseAlreadyCompleted");
			}
			
			@Override
			public void onPurchaseCanceled() {
				Log.e("onPurchaseCanceled", "cancel");
				ShowResponse("onPurchaseCanceled");
			}
			
			@Override
			public void onPurchaseFailed(String Reason) {
				Log.e("onPurchaseFailed", Reason);
				ShowResponse("onPurchaseFailed");
			}
			
			@Override
			public void onProductDetailsCompleted(IABProduct product) {
				Log.e("onProductDetailsCompleted",product.ProductID );
				ShowResponse("onProductDetailsCompleted: " + product.ProductID);
			}
			
			// The count in the message comes from products.length, so three returned products log
			// three IDs and then show "number of products: 3".
			@Override
			public void onAllProductsDetailsCompleted(IABProduct[] products) {
				for (int i=0; i<products.length;i++)
				{
					Log.e("onProductDetailsCompleted",products[i].ProductID );
				}
				
				ShowResponse("onProductDetailsCompleted number of products: " + products.length);
			}
			
			@Override
			public void onAllProductsDetailsFailed(String Reason) {
				Log.e("onAllProductsDetailsFailed", Reason);
				ShowResponse("onAllProductsDetailsFailed");
				
			}
			
			@Override
			public void onProductDetailsFailed(String Reason) {
				Log.e("onProductDetailsFailed", Reason);
				ShowResponse("onProductDetailsFailed");
			}
			
			@Override
			public void onRestoreCompleted(IABProduct product) {
				Log.e("onRestoreCompleted",product.ProductID);
				ShowResponse("onRestoreCompleted: " + product.ProductID);
			}
			
			// Unlike the other failure callbacks, this one logs the fixed text "fail" instead of
			// Reason.
			@Override
			public void onRestoreFailed(String Reason) {
				Log.e("onRestoreFailed", "fail");
				ShowResponse("onRestoreFailed");
				
			}
		});
	}
	
	private void Purchase(String PID){
		InAppBillingManager.Purchase(PID);
	}
	
	private void RequestProduct(String PID){
		InAppBillingManager.RequestProductDetails(PID);
	}
	
	private void RestoreProduct(String PID){
		InAppBillingManager.RestoreProduct(PID);
	}
	
	private void RestoreAll (){
		InAppBillingManager.RestoreAllProducts();
	}
	
	private void RequestAllProducts(){
		InAppBillingManager.RequestAllProducts();
	}
	
	/**
	 * Callbacks can arrive on any thread, but views may only be changed on the UI thread, so the
	 * update is posted there. The message is final so the anonymous Runnable can capture it.
	 */
	private void ShowResponse(final String message){
		this.runOnUiThread(new Runnable() {
		     public void run() {
		    	 textView = findViewById(R.id.imageView1);
		    		
		    		textView.setText(message);
		    	
		    	}
		});
		
	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        // Terminate the whole process when leaving the activity
        android.os.Process.killProcess(android.os.Process.myPid());
    }
	@Override
	protected void onDestroy() {
		// Finalize receives the same activity that was passed to Initialize, and it runs before
		// super.onDestroy, while the activity is still valid.
		InAppBillingManager.Finalize(this);
		super.onDestroy();
	}

}
