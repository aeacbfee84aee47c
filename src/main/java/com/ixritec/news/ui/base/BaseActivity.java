/*
 * Shared base for the app's activities. It checks Google Play services, loads the default font and
 * styled text, and toggles a loader view with an animated logo. It offers several share paths: a
 * system chooser, a direct send to one named activity, the Facebook share dialog, and a bottom
 * sheet grid of targets built from getResInfo. onCreate creates the ShareDialog and
 * CallbackManager, onActivityResult forwards every result to that manager, and onDestroy drops
 * both, so shareOnFacebook works only between onCreate and onDestroy.
 */
package com.ixritec.news.ui.base;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.ixritec.entities.Article;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.listeners.ShareItemClickListener;
import com.ixritec.news.ui.share.ShareItemsAdapter;
import com.ixritec.news.utils.FontUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.logo.animated.AnimatedLogoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

  /**
   * Request code passed to the Play services error dialog.
   */
  protected static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
  /**
   * Request code for the system share chooser started by showShareIntent(String).
   */
  protected static final int REQUEST_CODE_SHARE = 1001;

  /**
   * Created in onCreate and set to null in onDestroy; shareOnFacebook needs both this and
   * callbackManager set.
   */
  protected ShareDialog shareDialog;
  protected CallbackManager callbackManager;
  /**
   * Holds the most recent share sheet; it stays null until the first showBottomSheet call, and
   * each later call replaces it.
   */
  protected BottomSheetDialog bottomSheetDialog;

  /**
   * Returns true only when Play services report SUCCESS. Any other code returns false, and either
   * shows the platform's resolution dialog for a user-fixable error or finishes this activity when
   * nothing can be fixed.
   */
  protected boolean checkPlayServices() {
    GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    int resultCode = googleAPI.isGooglePlayServicesAvailable(this);
    if (resultCode != ConnectionResult.SUCCESS) {
      if (googleAPI.isUserResolvableError(resultCode)) {
        googleAPI.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
      } else {
        finish();
      }
      return false;
    }
    return true;
  }

  /**
   * Reads the font from the app's assets at the path given by getDefaultFont, so subclasses change
   * the font by overriding that method.
   */
  protected Typeface createDefaultTypeface() {
    return Typeface.createFromAsset(getAssets(), getDefaultFont());
  }

  public SpannableStringBuilder createSpannableString(int stringId) {
    return createSpannableString(getString(stringId));
  }

  public SpannableStringBuilder createSpannableString(String text) {
    return FontUtils.createSpannableString(text, getApplicationContext());
  }

  /**
   * Empty hook for subclasses that inject their own dependencies.
   */
  public void injectDependencies() {

  }

  protected String getDefaultFont() {
    return getString(R.string.ixritec_font);
  }

  /**
   * Casts the Application object, so the app must run with NewsApp as its application class or
   * this throws ClassCastException.
   */
  public NewsApp getNewsApp() {
    return (NewsApp) getApplication();
  }

  /**
   * Queries activities for a bare intent that carries only the given intent's action and MIME
   * type, so extras and any package set on it play no part in the match. Matches are sorted by
   * display label before filtering, and the result keeps that order. Example: packages ["p1","p2"]
   * keeps only matches from p1 or p2 and drops entries without activityInfo, while null or an
   * empty list keeps every match.
   */
  public List<ResolveInfo> getResInfo(Intent intent, List<String> packages) {
    Intent sendIntent = new Intent(intent.getAction());
    sendIntent.setType(intent.getType());
    List<ResolveInfo> resInfos = new ArrayList<>();
    List<ResolveInfo> apps = getPackageManager()
        .queryIntentActivities(sendIntent, 0);
    Collections.sort(apps,
        new ResolveInfo.DisplayNameComparator(getPackageManager())
    );
    // a non-empty package list restricts the result to those packages
    boolean whitelist = packages != null && !packages.isEmpty();
    for (ResolveInfo app : apps) {
      if (whitelist && (app.activityInfo == null || !packages
          .contains(app.activityInfo.packageName))) {
        continue;
      }
      resInfos.add(app);
    }
    return resInfos;
  }

  /**
   * Defaults to the runtime class's simple name, e.g. "GalleryActivity" for that subclass.
   */
  protected String getScreenName() {
    return getClass().getSimpleName();
  }

  public boolean isSourceActivity() {
    return false;
  }

  /**
   * Acts only while the loader is VISIBLE: it stops the logo animation if that view exists, then
   * sets the loader GONE. Screens without a loader view are left as they are.
   */
  public void hideLoading() {
    View loader = findViewById(R.id.loader);
    if (loader != null && loader.getVisibility() == View.VISIBLE) {
      AnimatedLogoView logo = findViewById(R.id.animated_logo);
      if (logo != null) {
        logo.stopAnimating();
      }
      loader.setVisibility(View.GONE);
    }
  }

  public void hideShareDialog() {
    // Does nothing when no sheet has been built yet or the sheet is already closed.
    if(isShareDialogShowing()) bottomSheetDialog.dismiss();
  }

  public void hideView(View view) {
    view.setVisibility(View.GONE);
  }

  public boolean isShareDialogShowing() {
    return bottomSheetDialog != null && bottomSheetDialog.isShowing();
  }

  /**
   * Sends text straight to one activity with no chooser. The message becomes EXTRA_TEXT and the
   * title fills EXTRA_TITLE and EXTRA_SUBJECT. No MIME type is set on this intent.
   */
  public void openBuiltInShareChooser(String packageName, String activityFullName, String title,
      String message) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, message);
    intent.putExtra(Intent.EXTRA_TITLE, title);
    intent.putExtra(Intent.EXTRA_SUBJECT, title);
    intent.setPackage(packageName);
    intent.setClassName(packageName, activityFullName);
    startActivity(intent);
  }

  protected void openInExternalBrowser(String url) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
    browserIntent.setData(Uri.parse(url));
    startActivity(browserIntent);
  }

  /**
   * Runs the Play services check and nothing more; on failure that check shows its dialog or
   * finishes the activity.
   */
  public void registerPushNotifications() {
    checkPlayServices();
  }

  /**
   * Registers the callback with callbackManager before showing the dialog, so the outcome that
   * arrives through onActivityResult reaches it. AUTOMATIC lets the SDK choose how the dialog is
   * presented.
   */
  public void shareOnFacebook(ShareLinkContent shareLinkContent, FacebookCallback<Sharer.Result> callback) {
    shareDialog.registerCallback(callbackManager, callback);
    shareDialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC);
  }

  private void onViewAllShareTargetsClicked(ShareItemClickListener listener, String shareLink,
      View view) {
    listener.onViewAllShareTargetsClicked(shareLink);
    bottomSheetDialog.dismiss();
  }

  /**
   * Lays the targets out in a four-column grid inside a new bottom sheet and shows it. The adapter
   * gets the listener and shareLink for item taps. The show-all handler is attached after show()
   * and dismisses this same sheet.
   */
  public void showBottomSheet(List<ResolveInfo> resInfos, ShareItemClickListener listener,
      String shareLink) {
    ShareItemsAdapter mAdapter = new ShareItemsAdapter(this, resInfos, listener, shareLink);
    View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
    RecyclerView mRecyclerView = sheetView.findViewById(R.id.recyclerView);
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    mRecyclerView.setAdapter(mAdapter);
    bottomSheetDialog = new BottomSheetDialog(this);
    bottomSheetDialog.setContentView(sheetView);
    bottomSheetDialog.show();
    // Tapping "show all" passes the share link to the listener first, then dismisses the sheet.
    sheetView.findViewById(R.id.show_all).setOnClickListener(
        view -> onViewAllShareTargetsClicked(listener, shareLink, view));
  }

  /**
   * Mirror of hideLoading: it acts only when the loader is GONE, so a loader left INVISIBLE is not
   * shown. It makes the loader visible and starts the logo animation if that view exists.
   */
  public void showLoading() {
    View loader = findViewById(R.id.loader);
    if (loader != null && loader.getVisibility() == View.GONE) {
      findViewById(R.id.loader).setVisibility(View.VISIBLE);
      AnimatedLogoView logo = findViewById(R.id.animated_logo);
      if (logo != null) {
        logo.startAnimating();
      }
    }
  }

  public void showShareIntent(Article article) {
    // The shared text is the article title, a newline, then its link.
    String message = article.getTitle() + "\n" + article.getLink();
    showShareIntent(message);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both are ready once super.onCreate returns, so subclasses may share from their own onCreate
    // after calling super.
    shareDialog = new ShareDialog(this);
    callbackManager = CallbackManager.Factory.create();
    // Lifecycle steps are logged at error level under the tag CYCLE, with the subclass name.
    Log.e("CYCLE", getClass().getSimpleName() + ".onCreate");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result, whatever its request code, goes to the callback manager, which delivers
    // Facebook share outcomes. Subclasses that override this must call super to keep that working.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    // Cleared before super.onDestroy; after this, shareOnFacebook and onActivityResult must not
    // run.
    callbackManager = null;
    shareDialog = null;
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    Log.e("CYCLE", getClass().getSimpleName() + ".onPause");
  }

  @Override
  protected void onResume() {
    super.onResume();
    Log.e("CYCLE", getClass().getSimpleName() + ".onResume");
  }

  public void showShareIntent(String message) {
    // Wraps a plain-text ACTION_SEND in a chooser titled "Share with", adds
    // FLAG_ACTIVITY_NEW_TASK, and starts it for a result under REQUEST_CODE_SHARE.
    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(android.content.Intent.EXTRA_TEXT, message);

    Intent chooserIntent = Intent
        .createChooser(intent, "Share with");
    chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivityForResult(chooserIntent, REQUEST_CODE_SHARE);
  }

  /**
   * shareText becomes EXTRA_TEXT and title fills both EXTRA_TITLE and EXTRA_SUBJECT.
   * shareLink goes to the sheet. A non-empty targetPackages limits which apps appear.
   */
  public void showShareSelector(List<String> targetPackages, String title, String shareText,
      ShareItemClickListener listener, String shareLink) {
    // Only this intent's action and MIME type reach the query, because getResInfo builds its own
    // intent from them.
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    shareIntent.putExtra(Intent.EXTRA_TITLE, title);
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
    showBottomSheet(getResInfo(shareIntent, targetPackages), listener, shareLink);
  }

  public void showToast(int stringRes) {
    Toast.makeText(BaseActivity.this, stringRes, Toast.LENGTH_SHORT).show();
  }

  public void showToast(String string) {
    Toast.makeText(BaseActivity.this, string, Toast.LENGTH_SHORT).show();
  }

  public void showView(View view) {
    view.setVisibility(View.VISIBLE);
  }

  public void unbindViews(Unbinder unbinder) {
    // Any exception from unbinding is swallowed. This covers a null unbinder and a second unbind,
    // which the binding class rejects with IllegalStateException.
    try {
      unbinder.unbind();
    } catch (Exception ignored) {

    }
  }

}
