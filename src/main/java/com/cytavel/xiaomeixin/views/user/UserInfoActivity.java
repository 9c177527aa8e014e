/*
 * Shows the profile of the user passed in the launching Intent under "user". onCreate sets up a
 * title-less, portrait window with transparent system bars, reads that user, builds a two-tab
 * pager of the user's videos and items, then fills the header. The header loads the avatar once
 * and uses the bitmap for both the round portrait and a blurred background, and fetches follower
 * and followee counts in the background. The follow button's label and the shared isFollow flag
 * start from a lookup of whether the signed-in user already follows this one. Each successful
 * follow or unfollow flips both, and a tap while signed out opens the login screen.
 */
package com.cytavel.xiaomeixin.views.user;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CountCallback;
import com.avos.avoscloud.FollowCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.QiniuImageUtil;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.FragmentAdapter;
import com.cytavel.xiaomeixin.views.login.LoginView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends AppCompatActivity {

    /**
     * Set from the Intent in onCreate before setupViewPager and setupUI run; both dereference it,
     * so it must be non-null by then.
     */
    AVUser user = null;
    /**
     * Decides whether a button tap follows or unfollows. It is written only from server callbacks,
     * so it stays false until the initial lookup reports an existing follow.
     */
    boolean isFollow = false;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private void setupUI() {
        String urlPath = QiniuImageUtil.convertToWebp(user.getString("avatar"));
        // Loading into a SimpleTarget rather than straight into an ImageView gives one decoded
        // bitmap that feeds both the circular avatar and the background.
        Glide.with(UserInfoActivity.this).load(urlPath)
                .asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                CircleImageView userimg = (CircleImageView) findViewById(R.id.userimg);
                userimg.setImageBitmap(resource);
                ImageView user_barckgroundimg = (ImageView) findViewById(R.id.user_barckgroundimg);
                user_barckgroundimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The background is a blurred copy of the same avatar bitmap, center-cropped to
                // fill the header.
                user_barckgroundimg.setImageDrawable(Tools.getInstance().blur(resource, getResources()));
            }
        });
        TextView user_name = (TextView) findViewById(R.id.user_name);
        user_name.setText(user.getString("nickname"));
        TextView user_desc = (TextView) findViewById(R.id.user_desc);
        user_desc.setText(user.getString("desc"));
        final TextView user_followee = (TextView) findViewById(R.id.user_followee);
        user_followee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, FolloweeActivity.class);
                // The whole AVUser travels as a parcelable extra under the same "user" key that
                // onCreate reads, so the followee list can open from it directly.
                intent.putExtra("user", user);
                startActivity(intent);
            }
        });
        // The count arrives asynchronously, so the label shows its layout text until then. For a
        // count of 12 it becomes "关注 12", and on error it is left unchanged.
        AVUser.followeeQuery(user.getObjectId(), AVUser.class).countInBackground(new CountCallback() {
            @Override
            public void done(int count, AVException e) {
                if (e == null) {
                    user_followee.setText("关注 " + count);
                }
            }
        });
        final TextView user_followers = (TextView) findViewById(R.id.user_followers);
        user_followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, FollowerActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            }
        });
        // Same pattern for followers. A count of 5 shows "粉丝 5".
        AVUser.followerQuery(user.getObjectId(), AVUser.class).countInBackground(new CountCallback() {
            @Override
            public void done(int count, AVException e) {
                if (e == null) {
                    user_followers.setText("粉丝 " + count);
                }
            }
        });

        final TextView user_followbtn = (TextView) findViewById(R.id.user_followbtn);
        AVUser currentuser = AVUser.getCurrentUser();
        if (currentuser != null) {
            // Users are compared by objectId. On your own profile the follow button is hidden and
            // disabled instead of being looked up.
            if (!currentuser.getObjectId().equals(user.getObjectId())) {
                AVQuery<AVUser> followeeQuery = AVUser.followeeQuery(currentuser.getObjectId(), AVUser.class);
                // Narrows the signed-in user's followee list to this user. A non-null first result
                // means a follow already exists, so the label switches to the unfollow text and
                // isFollow becomes true. A null result or an error leaves the default label and
                // isFollow false.
                followeeQuery.whereEqualTo("followee", user);
                followeeQuery.getFirstInBackground(new GetCallback<AVUser>() {
                    @Override
                    public void done(AVUser avUser, AVException e) {
                        if (avUser != null) {
                            user_followbtn.setText("取消关注");
                            isFollow = true;
                        }
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout, and disabling
                // it stops it from receiving the click listener set below.
                user_followbtn.setVisibility(View.INVISIBLE);
                user_followbtn.setEnabled(false);
            }
        }

        // The listener is attached whether or not someone is signed in. It checks getCurrentUser
        // again at tap time, so a sign-in made after the screen opened is honoured.
        user_followbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AVUser.getCurrentUser() != null) {

                    if (!isFollow) {
                        AVUser.getCurrentUser().followInBackground(user.getObjectId(), new FollowCallback() {
                            @Override
                            public void done(AVObject avObject, AVException e) {
                                if (e == null) {
                                    user_followbtn.setText("取消关注");
                                    isFollow = true;

                                    Tools.getInstance().ShowToast(UserInfoActivity.this, "关注成功!");

                                    //发送消息
                                    AVUser currentuser = AVUser.getCurrentUser();
                                    // After a successful follow, a status naming the follower as
                                    // "sender" goes to the followed user's "fans_message" inbox
                                    // through Tools.MySendStatus. The follow has already succeeded
                                    // by then and the send's result is not acted on.
                                    AVStatus status = new AVStatus();
                                    Map<String, Object> statusData = new HashMap<String, Object>();
                                    statusData.put("sender", currentuser);
                                    status.setData(statusData);
                                    status.setInboxType("fans_message");
                                    Tools.getInstance().MySendStatus(status, user.getObjectId(), new SaveCallback() {
                                        @Override
                                        public void done(AVException e) {

                                        }
                                    });


                                } else {
                                    // On failure the server error code is shown through
                                    // Tools.ShowError, and the label and isFollow keep their
                                    // previous values.
                                    Tools.getInstance().ShowError(UserInfoActivity.this, e.getCode());
                                }
                            }
                        });
                    } else {
                        AVUser.getCurrentUser().unfollowInBackground(user.getObjectId(), new FollowCallback() {
                            @Override
                            public void done(AVObject avObject, AVException e) {
                                if (e == null) {
                                    Tools.getInstance().ShowToast(UserInfoActivity.this, "取消关注成功!");

                                    user_followbtn.setText("关注");
                                    isFollow = false;
                                } else {
                                    Tools.getInstance().ShowError(UserInfoActivity.this, e.getCode());
                                }
                            }
                        });
                    }
                } else {
                    // A signed-out user is sent to the login screen instead of following.
                    Intent intent = new Intent(UserInfoActivity.this, LoginView.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * The titles and fragments lists are built in the same order, so position 0 is videos and
     * position 1 is items; the adapter pairs them by index. Each fragment receives the user
     * through a direct field assignment, so this must run after user is set.
     */
    private void setupViewPager() {
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        List<String> titles = new ArrayList<String>();
        titles.add("视频");
        titles.add("宝贝");
        List<Fragment> fragments = new ArrayList<Fragment>();


// 添加tab
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        UserVideoFragment videoFragment = new UserVideoFragment();
        videoFragment.user = user;
        fragments.add(videoFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        UserItemFragment userItemFragment = new UserItemFragment();
        userItemFragment.user = user;
        fragments.add(userItemFragment);
        // getFragmentManager is the platform manager, which matches the android.app.Fragment
        // instances in the list.
        FragmentAdapter adapter = new FragmentAdapter(getFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);

// Give the TabLayout the ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView below, because the window features are
        // fixed once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From Lollipop on, the layout is drawn behind transparent status and navigation bars
        // rather than translucent ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Set this activity to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_user_info);
        // Set toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // This must happen before setupViewPager and setupUI, which both read user. mViewPager
        // must also be found before setupViewPager, which sets its adapter.
        user = getIntent().getParcelableExtra("user");

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager();

        // Setup user interface.
        setupUI();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng session is paused here and resumed in onResume, keeping page time tracking
        // paired with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
