/*
 * Takes the result of a media load and sets up the composer activity from it. Loaded paths are
 * added to the activity's loaded collection, and removed paths are dropped from the media list. If
 * the list is then empty, the activity shows a message and finishes. Otherwise it builds the
 * pager, runs the hint animations and schedules the hint to hide. Last, when auto-load is on, a
 * single loaded item with the feature flag on starts an edit task and a load task for that file.
 */
package app.attachment;

import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.Business3.R;
import com.lanvedor.mediacomposer.MediaComposerActivity;

import java.io.File;
import java.util.Collection;
import java.util.Set;

public final class MediaLoadCallback implements Callback {
  public final MediaComposerActivity activity;

  public MediaLoadCallback(MediaComposerActivity mediaComposerActivity) {
    this.activity = mediaComposerActivity;
  }

  @Override
  public final void onMediaLoaded(Object obj) {
    // Any other object type throws a ClassCastException here.
    MediaLoadResult mediaLoadResult = (MediaLoadResult) obj;
    // Loading has finished whether or not any item survived.
    activity.findViewById(R.id.progress).setVisibility(View.GONE);
    Collection collection = activity.loadedItems;
    collection.addAll(mediaLoadResult.paths);
    MediaList mediaList = activity.mediaList;
    Set set = mediaLoadResult.removedPaths;
    // Removal happens before the refresh and the emptiness check, so a load whose every path was
    // removed closes the activity.
    mediaList.items.removeAll(set);
    mediaList.refresh();
    if (activity.mediaList.getItems().isEmpty()) {
      activity.globalUi.showMessage(R.string.share_file_format_unsupport, Toast.LENGTH_SHORT);
      // Finishing does not return from this method, so the auto-load block below still runs.
      activity.finish();
    } else {
      activity.composerUi.showInitial();
      ComposerPagerAdapter composerPagerAdapter = new ComposerPagerAdapter(activity, activity.fragmentManager());
      activity.pagerAdapter = composerPagerAdapter;
      activity.viewPager.setAdapter(composerPagerAdapter);
      int initialPosition = activity.getInitialPosition();
      if (activity.localeHelper.isRtl()) {
        // In right-to-left layouts the index is mirrored: with 5 pages and an initial position of
        // 1, page 3 is selected.
        activity.viewPager.setCurrentItem((activity.pagerAdapter.getCount() - 1) - initialPosition, false);
      } else {
        activity.viewPager.setCurrentItem(initialPosition, false);
      }
      MediaComposerUi mediaComposerUi = activity.composerUi;
      mediaComposerUi.views.pager.setAdapter(mediaComposerUi.adapter);
      if (activity.filterState == null) {
        // Scale the hint view in from its center
        View hintView = activity.composerUi.views.hintView;
        Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(125L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Fill-before holds the view at scale zero during the 100 ms start offset, so it does not
        // show at full size first.
        animation.setFillBefore(true);
        animation.setStartOffset(100L);
        hintView.clearAnimation();
        hintView.startAnimation(animation);
      }
      MediaComposerUi mediaComposerUi2 = activity.composerUi;
      // The short label is used only when the stored count is 6 or more. The content description
      // always gets the full text.
      boolean useShortLabel = mediaComposerUi2.preferences.sharedPreferences.getInt("filter_dismissal_amount", 0) > 5;
      TextView textView = mediaComposerUi2.views.swipeUpText;
      textView.setText(useShortLabel ? R.string.filter_swipe_up_short : R.string.filter_swipe_up);
      textView.setContentDescription(mediaComposerUi2.context.getString(R.string.filter_swipe_up));
      // The bounce only runs when the hint is on screen.
      if (textView.getVisibility() == View.VISIBLE) {
        // Bounce the swipe-up hint upwards a few times
        float distance = -textView.getResources().getDimension(R.dimen.filter_swipe_text_translation_distance);
        // The X values and the Y start are relative to the view and all zero. The Y end is in
        // absolute pixels, and it is negative, so the text moves upward.
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 0, distance);
        animation.setDuration(1000L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Mode 2 reverses each repeat. One run plus 3 repeats gives 4 one-second passes: up, down,
        // up, down.
        animation.setRepeatMode(2);
        animation.setRepeatCount(3);
        textView.startAnimation(animation);
      }
      // The empty case cannot reach this point, because that branch finished above.
      if (activity.mediaList.getItems().size() == 1) {
        activity.hideHintAfter(1000);
      } else if (activity.mediaList.getItems().size() > 1) {
        activity.hideHintAfter(3000);
      }
    }
    if (activity.autoLoad) {
      // The size is taken from the activity's loaded collection, not from the filtered media list.
      // It can therefore still count paths that were removed above.
      if (collection.size() == 1 && activity.experimentConfig.isEnabled(ExperimentConfig.featureFlag)) {
        MediaEditTask mediaEditTask = new MediaEditTask(activity.sessionManager, activity.serverConfig, activity.globalUi, activity.contactManager, activity.executorProvider, activity.metricsSender, activity.experimentConfig, activity.navigator, activity.clipboard, activity.contactLookup, activity.deviceServices, activity.contactNames, activity.preferences, activity.analytics, activity.resources2, activity.toolbar, activity.mediaTypeResolver, activity.upload, activity.thumbnails, activity.connectivityStateProvider, activity.dialogs, activity.locale, activity, activity.experimentConfig.isEnabled(ExperimentConfig.featureFlag), activity.serverConfig.isEnabled(611), null);
        activity.mediaEditTask = mediaEditTask;
        // The edit task is marked as restoring before the load task for the file is created and
        // run.
        mediaEditTask.restoring = true;
        // The first and only element is cast to File and turned into a file Uri.
        MediaLoadTask mediaLoadTask = new MediaLoadTask(activity.filterManager, activity.compressor, Uri.fromFile((File) collection.iterator().next()));
        activity.mediaLoadTask = mediaLoadTask;
        activity.executorProvider.execute(mediaLoadTask, new Void[0]);
      }
    }
  }
}
