/*
 * Fragment base that, on attach, builds the same cancellable spinning progress HUD as BaseActivity
 * for subclasses to show and dismiss.
 */
package com.app.lmaq;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.kaopiz.kprogresshud.KProgressHUD;

public class BaseFragment extends Fragment {
	private Activity activity;

    public KProgressHUD hud;

	@Override
	public void onAttach(Context context) {
        // Built before super.onAttach, so a new HUD is created on every attach.
        hud=KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getResources().getString(R.string.alert_progress))
                .setCancellable(true);
		super.onAttach(context);
	}

	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		getActivity();
	}

	
}
