package com.MT.land.payamestan.app;

import android.content.DialogInterface;

/**
 * Cancels the dialog when its button is clicked.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    MainActivity activity;
    
    CancelClickListener(MainActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
         dialog.cancel();
    }
}
