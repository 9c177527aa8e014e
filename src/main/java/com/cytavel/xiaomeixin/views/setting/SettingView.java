/*
 * Builds the settings screen as a fragment: onCreateView inflates the layout and passes its root
 * to setupUi, which tags eight row views with the indexes 0 to 7 and gives them all one shared
 * click listener that switches on that tag. Rows 0 and 1 open their own screen only when a
 * signed-in user exists and open the login screen otherwise. The other rows open the app market,
 * feedback, the about page, cache clearing, the update check and sign-out. The cacheSize label is
 * filled once during setup and filled again after the cache is cleared.
 */
package com.cytavel.xiaomeixin.views.setting;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.feedback.FeedbackAgent;
import com.bumptech.glide.Glide;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.DataCleanManager;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.login.LoginView;
import com.melvarex.AppUpdaterBuilder;

public class SettingView extends Fragment{
    /**
     * Shared between setupUi and the click listener, so that case 5 can refresh the size that
     * setup first displayed.
     */
    TextView cacheSize;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View v = inflater.inflate(R.layout.setting_view,container,false);
        setupUi(v);
        return v;
    }

    private void setupUi(View view) {

        // each row carries its index as tag
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unboxing needs every clicked view to carry an Integer tag; the rows tagged below
                // hold 0 to 7, and any other value matches no case and does nothing.
                switch ((Integer) view.getTag()) {
                    case 0:
                        // A null current user means nobody is signed in, so the login screen opens
                        // instead of the profile editor; case 1 applies the same rule.
                        if (AVUser.getCurrentUser() != null) {
                            Intent intent = new Intent(getActivity(), SetUserInfo.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginView.class);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if (AVUser.getCurrentUser() != null) {
                            Intent intent = new Intent(getActivity(), SetCashNo.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginView.class);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        try {
                            // The market: URI opens only if some installed app handles it;
                            // otherwise startActivity throws ActivityNotFoundException, which is
                            // caught below and shown as a toast.
                            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            Toast.makeText(getActivity(), "没有安装任何App市场应用 !", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        FeedbackAgent agent = new FeedbackAgent(getActivity());
                        agent.startDefaultThreadActivity();
                        break;
                    case 4:
                        Intent intent = new Intent(getActivity(), AboutUs.class);
                        startActivity(intent);
                        break;
                    case 5:
                        // Glide's clearDiskCache must not run on the main thread, so it runs on
                        // its own thread while the rest of this case carries on.
                        new Thread() {
                            @Override
                            public void run() {
                                Glide.get(getActivity()).clearDiskCache();
                            }
                        }.start();
                        // This cache clearing runs on the UI thread before the label is updated,
                        // so the size read next reflects its result.
                        DataCleanManager.clearAllCache(getActivity().getApplicationContext());
                        try {
                            // Any exception from measuring the cache is swallowed, and the label
                            // keeps its previous text.
                            cacheSize.setText(DataCleanManager.getTotalCacheSize(getActivity().getApplicationContext()));
                        } catch (Exception e) {

                        }
                        Tools.getInstance().ShowToast(getActivity(), "清除完成!");
                        break;
                    case 6:
                        new AppUpdaterBuilder(getActivity()).setUrl("https://www.update-site.example").setShowLatestToast(true).build().checkUpdate();
                        break;
                    case 7:

                        AVUser.logOut();
                        // After logout the main activity's header is redrawn through the reference
                        // held by the Tools singleton, so that it no longer shows the signed-in
                        // user.
                        Tools.getInstance().mMainActivity.refreshHeaderView();
                        Tools.getInstance().ShowToast(getActivity(),"已经退出!");
                        break;

                }
            }
        };

        // The initial size is read with the activity as context, while case 5 reads it with the
        // application context.
        cacheSize = (TextView) view.findViewById(R.id.cache_size);
        try {
            cacheSize.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {

        }
        // Each tag set here must match its case in the listener's switch; changing a number
        // changes which action the row runs.
        ViewGroup base = (ViewGroup) view.findViewById(R.id.base);
        base.setTag(0);
        base.setOnClickListener(ocl);
        ViewGroup contact = (ViewGroup) view.findViewById(R.id.contact);
        contact.setTag(1);
        contact.setOnClickListener(ocl);
        ViewGroup apprise = (ViewGroup) view.findViewById(R.id.apprise);
        apprise.setTag(2);
        apprise.setOnClickListener(ocl);
        ViewGroup feedback = (ViewGroup) view.findViewById(R.id.feedback);
        feedback.setTag(3);
        feedback.setOnClickListener(ocl);
        ViewGroup about = (ViewGroup) view.findViewById(R.id.about);
        about.setTag(4);
        about.setOnClickListener(ocl);
        ViewGroup clear_cache = (ViewGroup) view.findViewById(R.id.clear_cache);
        clear_cache.setTag(5);
        clear_cache.setOnClickListener(ocl);
        ViewGroup version = (ViewGroup) view.findViewById(R.id.version);
        version.setTag(6);
        version.setOnClickListener(ocl);
        ViewGroup signout = (ViewGroup) view.findViewById(R.id.signout);
        signout.setTag(7);
        signout.setOnClickListener(ocl);
    }
}
