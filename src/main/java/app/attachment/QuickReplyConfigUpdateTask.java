/*
 * Saves a quick reply edited in QuickReplySettingsEditActivity on a background thread, turning
 * each changed media item into a new file under media storage before writing the reply to the
 * store. doInBackground compares the stored media uris with the editor's list, copies or redraws
 * images itself, and hands videos and GIFs to a transcode queue, blocking in transcodeMedia until
 * the job finishes. Files produced so far are collected so that rollbackResults can delete them
 * when an item fails, the task is cancelled, or the store rejects the save; after a successful
 * save, uris dropped from the reply are deleted. onPostExecute then syncs the reply, reports
 * metrics and closes or updates the activity, which is reached through a weak reference that may
 * be cleared at any point.
 */
package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.Business3.R;
import com.lanvedor.filter.FilterUtils;
import com.lanvedor.quickreply.QuickReplySettingsEditActivity;
import com.lanvedor.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class QuickReplyConfigUpdateTask extends BackgroundTaskBase {
   public final Clock clock;
   public final MediaStorage mediaStorage;
   public final MetricsSender metricsSender;
   public final ContactCache contactCache;
   public final ContactDataSource experimentConfig;
   public final ServerProps serverProps;
   public final FilterManager filterManager;
   public final MediaFileUtils mediaFileUtils;
   public final QuickReplySync quickReplySync;
   public final WhatsAppLocale locale;
   public final FileChangeListeners fileChangeListeners;
   public final TranscodeQueues transcodeQueues;
   public final QuickReplyManager quickReplyManager;
   public final QuickReplyStoreManager quickReplyStoreManager;
   public final PreparedMediaFiles preparedMediaFiles;
   /**
    * Weak so the running task does not keep a closed activity alive; a null get() skips the image
    * item or transcode, leaves the logged error text null, or skips the UI update.
    */
   public final WeakReference activityRef;
   public final QuickReplyDraft quickReplyEdit;
   public final QuickReplyDraft quickReplyChanges;
   public final MediaPreviewParams mediaPreviewParams;
   /**
    * The editor's ordered uri list after editing; its order becomes the order of the saved media,
    * and each uri is looked up in mediaPreviewParams for its edited item.
    */
   public final ArrayList mediaUriList;
   /**
    * Shared between this background thread and the transcode job callbacks; in this class only
    * transcodeMedia reads it.
    */
   public TranscodeJobResult transcodeResult;

   public QuickReplyConfigUpdateTask(Clock clock, MediaStorage mediaStorage, MetricsSender metricsSender, ContactCache contactCache, ContactDataSource experimentConfig, ServerProps serverProps, FilterManager filterManager, MediaFileUtils mediaFileUtils, QuickReplySync quickReplySync, WhatsAppLocale locale, FileChangeListeners fileChangeListeners, TranscodeQueues transcodeQueues, QuickReplyManager quickReplyManager, QuickReplyStoreManager quickReplyStoreManager, PreparedMediaFiles preparedMediaFiles, QuickReplyDraft quickReplyEdit, ArrayList mediaUriList, QuickReplyDraft quickReplyChanges, MediaPreviewParams mediaPreviewParams, QuickReplySettingsEditActivity activity) {
      this.clock = clock;
      this.mediaStorage = mediaStorage;
      this.metricsSender = metricsSender;
      this.contactCache = contactCache;
      this.experimentConfig = experimentConfig;
      this.serverProps = serverProps;
      this.filterManager = filterManager;
      this.mediaFileUtils = mediaFileUtils;
      this.quickReplySync = quickReplySync;
      this.locale = locale;
      this.fileChangeListeners = fileChangeListeners;
      this.transcodeQueues = transcodeQueues;
      this.quickReplyManager = quickReplyManager;
      this.quickReplyStoreManager = quickReplyStoreManager;
      this.preparedMediaFiles = preparedMediaFiles;
      this.quickReplyEdit = quickReplyEdit;
      this.quickReplyChanges = quickReplyChanges;
      this.mediaUriList = mediaUriList;
      this.mediaPreviewParams = mediaPreviewParams;
      this.activityRef = new WeakReference(activity);
   }

   @Override
   public Object doInBackground(Object[] params) {
      MediaChangeSet mediaUriChanges;
      // The draft's media is what was stored before this edit.
      QuickReplyDraft quickReplyChanges = this.quickReplyChanges;
      List quickReplyMediaList = quickReplyChanges != null ? quickReplyChanges.media : null;
      ArrayList newMediaUriList = this.mediaUriList;
      MediaPreviewParams mediaPreviewParams = this.mediaPreviewParams;
      // Split the media into what has to be processed, what has to be deleted and what stays as it is
      if (quickReplyMediaList != null && !quickReplyMediaList.isEmpty()) {
         // Stored uris not found in the new list remain in this set after the loop and are
         // appended to changedMedia below.
         HashSet oldMedia = new HashSet();
         for (QuickReplyMedia media : (List<QuickReplyMedia>) quickReplyMediaList) {
            oldMedia.add(media.uri);
         }

         if (newMediaUriList != null && !newMediaUriList.isEmpty() && mediaPreviewParams != null) {
            ArrayList newMedia = new ArrayList();
            ArrayList changedMedia = new ArrayList();
            ArrayList untouchedMedia = new ArrayList();
            for (Uri uri : (List<Uri>) newMediaUriList) {
               EditableMediaItem item = mediaPreviewParams.getItem(uri);
               // Example: stored {A, B} and new list [A, C] with A not reusable give newMedia [C],
               // changedMedia [B], untouchedMedia [A]; with A reusable they give [A, C], [A, B]
               // and [].
               if (oldMedia.contains(uri)) {
                  oldMedia.remove(uri);
                  // A kept uri whose item isReusable rejects stays as it is; one it accepts is
                  // listed both as new and as changed, so it is processed again.
                  if (!MediaItemUtils.isReusable(item)) {
                     untouchedMedia.add(uri);
                  } else {
                     newMedia.add(uri);
                     changedMedia.add(uri);
                  }
               } else {
                  newMedia.add(uri);
               }
            }

            changedMedia.addAll(oldMedia);
            mediaUriChanges = new MediaChangeSet(newMedia, changedMedia, untouchedMedia);
         } else {
            // Without a new list or preview params, every stored uri lands in the second list and
            // nothing is new or untouched.
            mediaUriChanges = new MediaChangeSet(new ArrayList(), new ArrayList(oldMedia), new ArrayList());
         }
      } else if (newMediaUriList != null && !newMediaUriList.isEmpty()) {
         // No stored media: the whole new list is new, and nothing is changed or untouched.
         mediaUriChanges = new MediaChangeSet(newMediaUriList, new ArrayList(), new ArrayList());
      } else {
         mediaUriChanges = new MediaChangeSet(new ArrayList(), new ArrayList(), new ArrayList());
      }

      // Stays null when there is nothing to process, so the saved reply then carries null media.
      ArrayList newPendingMediaList = null;
      // Results of files written so far in this run; rollbackResults deletes them if a later step
      // fails or the task is cancelled.
      ArrayList diskFiles = new ArrayList();
      if (newMediaUriList != null && !newMediaUriList.isEmpty() && mediaPreviewParams != null) {
         newPendingMediaList = new ArrayList(newMediaUriList.size());
         for (Uri uri : (List<Uri>) newMediaUriList) {
            // Checked once per item, so a cancel takes effect before the next item; metrics get
            // result 2 and files made by earlier items are deleted.
            if (this.isCancelled()) {
               Log.i("QuickReplyConfigUpdateTask/task-cancelled-on-process");
               this.sendTaskResult(2);
               rollbackResults(diskFiles);
               return new QuickReplySaveResult(false, R.string.smb_quick_reply_settings_saving_error, null, null, null);
            }

            EditableMediaItem item = mediaPreviewParams.getItem(uri);
            // valUri, not the list key, is tested against changedUris and is reused unchanged when
            // it is not there.
            Uri valUri = item.uri;
            MediaProcessResult processResult;
            // Only changed items are rewritten into new files; all others keep valUri with status
            // 0 and no file work.
            if (mediaUriChanges.changedUris.contains(valUri)) {
               byte type = item.getType().byteValue();
               File imageFile = item.getFile();
               // A missing edited file fails the whole save with status 4 and the file-not-exist
               // message, below.
               if (imageFile != null && imageFile.exists()) {
                  // Type 1 is drawn or copied here as an image; types 3 and 13 go to
                  // transcodeMedia, and any other type is skipped.
                  if (type == 1) {
                     Context context = (Context) this.activityRef.get();
                     // With the activity gone the item is skipped, so it is missing from the saved
                     // media list rather than failing the save.
                     if (context == null) {
                        continue;
                     }

                     // Work starts from the original file; the rotation, filter name and edit
                     // params recorded on the item are applied to it again.
                     Uri imageUri = Uri.fromFile(item.getOriginalFile());
                     Uri imageValUri;
                     int result;
                     int rotation = item.getRotation();
                     String filterName = item.getFilterName();
                     Uri.Builder filteredUri = imageUri.buildUpon();
                     // The boolean result is treated as whether any edit params apply, and it
                     // joins rotation and filter name in choosing copy or redraw.
                     boolean applyFilterParams = FilterManager.appendEditParams(item, filteredUri);
                     if (rotation == 0 && TextUtils.isEmpty(filterName) && !applyFilterParams) {
                        // Nothing to draw, the original image is copied as it is
                        String ext = MimeTypeUtils.getExtension(imageUri);
                        // The copy keeps the original extension unless FileCopyUtils rejects it,
                        // in which case the file is named with jpeg.
                        if (FileCopyUtils.isInvalidExtension(ext)) {
                           ext = "jpeg";
                        }

                        File mediaValFile = newMediaFile(imageUri, this.clock, this.mediaStorage, ext);
                        imageValUri = Uri.fromFile(mediaValFile);
                        result = 0;
                        String imageValuePath = imageUri.getPath();
                        // A null source path or failed copy deletes the target and gives status 2,
                        // which metrics report as result 5.
                        if (imageValuePath == null || !FileCopyUtils.copyFile(this.fileChangeListeners, new File(imageValuePath), mediaValFile, true)) {
                           deleteTargetFile(mediaValFile);
                           Log.e("QuickReplyConfigUpdateTask/error-image-copy");
                           result = 2;
                           imageValUri = null;
                        }
                     } else {
                        // Redrawn images are always written with a jpeg extension, whatever the
                        // source format.
                        File mediaValFile = newMediaFile(imageUri, this.clock, this.mediaStorage, "jpeg");
                        imageValUri = Uri.fromFile(mediaValFile);

                        try {
                           ExperimentConfig config = this.experimentConfig;
                           // MAX_IMAGE_SIZE bounds both the width and the height requested for the
                           // loaded bitmap.
                           int maxSize = config.getInt(ExperimentConfig.MAX_IMAGE_SIZE);
                           Bitmap bitmap = this.filterManager.loadBitmap(filteredUri.build(), maxSize, maxSize);
                           // An immutable bitmap is copied into a mutable ARGB_8888 one before the
                           // rotation and effect steps receive it.
                           if (!bitmap.isMutable()) {
                              bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                           }

                           if (rotation != 0) {
                              bitmap = FilterUtils.applyFilter(bitmap, rotation, false, this.serverProps);
                           }

                           // Reaching here with null means the rotation step returned null; status
                           // 1 follows, and no file has been written yet.
                           if (bitmap != null) {
                              MediaEffectProcessor effectProcessor = null;
                              // Without a filter name, or with a processor created for it, the
                              // bitmap is written to the target file. An unknown filter leaves no
                              // processor, and the item fails with status 1.
                              if (TextUtils.isEmpty(filterName) || (effectProcessor = MediaEffectProcessor.create(filterName, context, this.contactCache, this.locale, this.quickReplyStoreManager)) != null) {
                                 if (effectProcessor != null) {
                                    effectProcessor.apply(bitmap, effectProcessor.params);
                                 }
                                 // JPEG_QUALITY from the config sets the compression of the
                                 // written file.
                                 BitmapWriter.write(bitmap, mediaValFile, config.getInt(ExperimentConfig.JPEG_QUALITY));
                                 result = 0;
                              } else {
                                 deleteTargetFile(mediaValFile);
                                 result = 1;
                                 imageValUri = null;
                              }
                           } else {
                              Log.e("QuickReplyConfigUpdateTask/error-image-draw");
                              result = 1;
                              imageValUri = null;
                           }
                        } catch (MediaFilterException | IOException e) {
                           deleteTargetFile(mediaValFile);
                           Log.e("QuickReplyConfigUpdateTask/error-image", e);
                           result = 1;
                           imageValUri = null;
                        }
                     }

                     // Every image outcome, success or not, becomes a type 1 result carrying the
                     // general saving-error message; the status tells the outcomes apart.
                     processResult = new MediaProcessResult((byte) 1, imageValUri, result, R.string.smb_quick_reply_settings_saving_error);
                  } else {
                     MediaType mediaType;
                     // Type 3 that is not animated is transcoded as video; animated type 3 and
                     // type 13 are transcoded as GIF.
                     if (type == 3 && !item.isAnimated()) {
                        mediaType = MediaType.VIDEO;
                     } else if (type == 3 || type == 13) {
                        mediaType = MediaType.GIF;
                     } else {
                        continue;
                     }

                     processResult = this.transcodeMedia(item, mediaType);
                     // A null result, from a missing activity or an interrupted wait, skips the
                     // item instead of failing the save.
                     if (processResult == null) {
                        continue;
                     }
                  }
               } else {
                  processResult = new MediaProcessResult(type, null, 4, R.string.smb_quick_reply_settings_saving_error_file_not_exist);
               }
            } else {
               byte type = item.getType().byteValue();
               // Unchanged items pass through as successes pointing at their existing uri.
               processResult = new MediaProcessResult(type, valUri, 0, 0);
            }

            int status = processResult.status;
            // Any nonzero status or missing uri aborts the whole save after deleting earlier
            // outputs; image results report 4 for status 1, 5 for status 2 and 3 otherwise,
            // results of type 3 or 13 report 6, and other types report nothing.
            if (status != 0 || processResult.uri == null) {
               Context activity = (Context) this.activityRef.get();
               // The resolved message is only logged; the returned result carries the resource id
               // so onPostExecute can show it.
               String error = null;
               if (activity != null) {
                  error = activity.getString(processResult.errorMessageRes);
               }

               Log.i(LayoutUtils.newStringBuilder("QuickReplyConfigUpdateTask/error-process-media:").append(error).toString());
               rollbackResults(diskFiles);
               if (processResult.type == 1) {
                  switch (status) {
                     case 1:
                        this.sendTaskResult(4);
                        break;
                     case 2:
                        this.sendTaskResult(5);
                        break;
                     default:
                        this.sendTaskResult(3);
                  }
               } else if (processResult.type == 3 || processResult.type == 13) {
                  this.sendTaskResult(6);
               }

               return new QuickReplySaveResult(false, processResult.errorMessageRes, null, null, null);
            }

            // Recorded before the next item so a later failure or cancel can delete this output;
            // an untouched item's file is the stored reply's own and is never rolled back.
            if (mediaUriChanges.changedUris.contains(valUri)) diskFiles.add(processResult);
            String caption = item.getCaption();
            String encodedCaption = caption == null ? null : StringEncoder.encode(caption);
            // Entries are added in the editor's list order; skipped items leave no entry.
            newPendingMediaList.add(new QuickReplyMedia(null, processResult.uri, encodedCaption, processResult.type));
         }

         // Result 1 is reported only after every item has been handled without a failure or
         // cancel.
         this.sendTaskResult(1);
      }

      // A cancel after processing still deletes the new files before anything is written to the
      // store.
      if (this.isCancelled()) {
         Log.i("QuickReplyConfigUpdateTask/task-cancelled-on-db");
         rollbackResults(diskFiles);
         return new QuickReplySaveResult(false, R.string.smb_quick_reply_settings_saving_error, null, null, null);
      } else {
         QuickReplyDraft quickReplyEdit = this.quickReplyEdit;
         String id = quickReplyEdit.id;
         QuickReplyManager quickReplyManager = this.quickReplyManager;
         long quickReplyId;
         // A draft without an id is inserted as a new reply; an existing one is updated between
         // the observer's before and after calls.
         if (id == null) {
            quickReplyId = quickReplyManager.insert(new QuickReplyDraft(id, quickReplyEdit.shortcut, quickReplyEdit.message, quickReplyEdit.attributes, quickReplyEdit.sortOrder, newPendingMediaList));
         } else {
            QuickReplyDraft reply = new QuickReplyDraft(id, quickReplyEdit.shortcut, quickReplyEdit.message, quickReplyEdit.attributes, quickReplyEdit.sortOrder, newPendingMediaList);
            quickReplyManager.updateObserver.onBeforeUpdate(reply);
            quickReplyId = quickReplyManager.store.update(reply);
            quickReplyManager.updateObserver.onAfterUpdate();
         }

         // Read after the write and returned in the result whether or not the save worked.
         long totalQuickRepliesCount = quickReplyManager.getCount();
         String quickReplyIdStr = null;
         String jid;
         boolean success;
         int result;
         // -1 from insert or update means the reply was not stored; the new files are then removed
         // and the duplicate-title message is returned.
         if (quickReplyId != -1L) {
            success = true;
            Log.i("QuickReplyConfigUpdateTask/saved-successfully");
            Log.i("QuickReplyConfigUpdateTask/cleaning up");
            // Dropped uris are deleted only after a successful save; a failed delete is logged and
            // does not undo the save.
            for (Uri uri : (List<Uri>) mediaUriChanges.removedUris) {
               EditableMediaItem item = mediaPreviewParams == null ? null : mediaPreviewParams.getItem(uri);
               File file = item == null ? null : item.getFile();
               if (file == null) {
                  // With no params or item (media removed in the editor) or no file on it, the uri's own path is deleted.
                  file = new File(uri.getPath());
               }

               if (!file.delete()) {
                  Log.e(new StringBuilder("QuickReplyConfigUpdateTask/Failed to clean up outdated media: ").append(uri).append(", file: ").append(file.getPath()).toString());
               }
            }

            // This string id is what onPostExecute checks before syncing and sends to the sync
            // layer.
            quickReplyIdStr = String.valueOf(quickReplyId);
            jid = quickReplyManager.getJid();
            result = 0;
         } else {
            success = false;
            Log.i("QuickReplyConfigUpdateTask/save-failed");
            rollbackResults(diskFiles);
            jid = null;
            result = R.string.settings_smb_quick_reply_settings_duplicate_title;
         }

         return new QuickReplySaveResult(success, result, quickReplyIdStr, jid, totalQuickRepliesCount);
      }
   }

   @Override
   public void onPostExecute(Object param) {
      QuickReplySaveResult result = (QuickReplySaveResult) param;
      boolean success = result.success;
      String quickReplyId = result.id;
      // Sync runs only on success with an id: a reply whose stored draft had null media but now
      // has media goes through sendQuickReply, a reply with no media is sent as a payload message
      // while the sync session is active, and other media cases send nothing here.
      if (success && quickReplyId != null) {
         if (this.quickReplyChanges != null && this.quickReplyChanges.media == null && this.mediaUriList != null && !this.mediaUriList.isEmpty()) {
            ArrayList ids = new ArrayList();
            ids.add(quickReplyId);
            this.quickReplySync.sendQuickReply(result.jid, ids);
         } else if (this.mediaUriList == null || this.mediaUriList.isEmpty()) {
            QuickReplySync quickReplySync = this.quickReplySync;
            QuickReplyDraft quickReplyEdit = this.quickReplyEdit;
            if (quickReplySync.sessionState.isActive()) {
               // The payload carries the saved id and jid with the draft's shortcut, message, sort
               // order and attributes, and no media.
               quickReplySync.messageSender.send(Message.obtain(null, 0, 178, 0, new QuickReplySyncPayload(quickReplyId, result.jid, quickReplyEdit.shortcut, quickReplyEdit.message, quickReplyEdit.sortOrder, (ArrayList) quickReplyEdit.attributes)), false);
            }
         }
      }

      // preparedMediaFiles drops the entry keyed by result.mediaId only after a successful save.
      if (success && result.id != null && result.mediaId != null) {
         this.preparedMediaFiles.remove(result.mediaId.longValue());
      }

      QuickReplySettingsEditActivity activity = (QuickReplySettingsEditActivity) this.activityRef.get();
      // The UI is updated only if the screen still exists and is not closing.
      if (activity != null && !activity.isFinishing()) {
         QuickReplyDraft quickReplyEdit = this.quickReplyEdit;
         activity.hideProgress();
         if (success) {
            QuickReplyMetrics qr_metrics = new QuickReplyMetrics();
            qr_metrics.quickReplyId = activity.quickReplyId;
            // A draft without an id was a new reply, so the count grows by one and action type 4
            // is logged; an update keeps the count and logs action type 8.
            if (quickReplyEdit.id == null) {
               Log.i("quick-reply-settings/saved");
               activity.messenger.showMessage(R.string.settings_smb_quick_reply_settings_saved, Toast.LENGTH_SHORT);
               qr_metrics.quickReplyCount = (long) (activity.quickReplyCount + 1);
               List quickReplies = activity.quickReplies;
               // itemCount is the size of the activity's quick reply list, or 0 when that list is
               // null.
               long itemCount = quickReplies != null ? (long) quickReplies.size() : 0L;
               qr_metrics.itemCount = itemCount;
               qr_metrics.actionType = 4;
            } else {
               Log.i("quick-reply-settings/updated");
               activity.messenger.showMessage(R.string.settings_smb_quick_reply_settings_updated, Toast.LENGTH_SHORT);
               qr_metrics.quickReplyCount = (long) activity.quickReplyCount;
               List quickReplies = activity.quickReplies;
               long itemCount = quickReplies != null ? (long) quickReplies.size() : 0L;
               qr_metrics.itemCount = itemCount;
               qr_metrics.actionType = 8;
            }

            // The OK result is set before finishing; the metrics below still read fields from the
            // finishing activity.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            updateQuickReplyCounts(qr_metrics, activity.mediaUris, activity.mediaPreviewParams);
            activity.metricsLogger.sendMetrics(qr_metrics, null, false);
         } else {
            StringBuilder resSb = LayoutUtils.newStringBuilder("quick-reply-settings/failed:");
            int errorRes = result.errorRes;
            // An errorRes of 0 is logged as the number itself, since 0 is not a resource id
            // getString could resolve.
            Log.i(resSb.append(errorRes == 0 ? (Object) Integer.valueOf(0) : (Object) activity.getString(errorRes)).toString());
            activity.showError(errorRes);
         }
      }
   }

   /**
    * Counts are set only with a non-empty uri list and preview params; otherwise the three counts
    * are left untouched. Example: items of type 1, non-animated 3, animated 3 and 13 give 1 image,
    * 1 video and 2 GIFs, while a null type or another code is not counted.
    */
   public static void updateQuickReplyCounts(QuickReplyMetrics qrMetrics, List mediaUris, MediaPreviewParams mediaPreviewParams) {
      if (mediaUris != null && !mediaUris.isEmpty() && mediaPreviewParams != null) {
         long imgCount = 0L;
         long vdoCount = 0L;
         long gifCount = 0L;
         for (Uri uri : (List<Uri>) mediaUris) {
            EditableMediaItem item = mediaPreviewParams.getItem(uri);
            Number type = item.getType();
            boolean isAnimated = item.isAnimated();
            if (type != null) {
               byte typeCode = type.byteValue();
               if (typeCode == 1) {
                  ++imgCount;
               } else if (typeCode == 3 && !isAnimated) {
                  ++vdoCount;
               } else if (typeCode == 3 || typeCode == 13) {
                  ++gifCount;
               }
            }
         }

         qrMetrics.imageCount = imgCount;
         qrMetrics.videoCount = vdoCount;
         qrMetrics.gifCount = gifCount;
      }
   }

   /**
    * Reports a processing outcome as action type 11 with media counts from this task's uri list;
    * doInBackground uses 1 for success, 2 for cancel, 3 to 5 for image failures and 6 for video or
    * GIF failures.
    */
   public final void sendTaskResult(Integer result) {
      QuickReplyMetrics metrics = new QuickReplyMetrics();
      updateQuickReplyCounts(metrics, this.mediaUriList, this.mediaPreviewParams);
      metrics.actionType = 11;
      metrics.result = result;
      this.metricsSender.sendMetrics(metrics, null, false);
   }

   /**
    * Enqueues one transcode job and blocks the calling thread until it finishes, then moves the
    * output to a fresh media file name; returns null when the activity is gone or the wait is
    * interrupted, status 0 with the moved uri on success, and status 3 otherwise.
    */
   public final MediaProcessResult transcodeMedia(final EditableMediaItem item, final MediaType mmsType) {
      Context context = (Context) this.activityRef.get();
      if (context == null) {
         return null;
      } else {
         Uri uri = item.uri;
         boolean isGif = mmsType == MediaType.GIF;
         File mediaValFile = item.getFile();
         // The job writes to a hashed mp4 name first; on success that file is renamed to a
         // newMediaFile name below.
         File mediaTargetFile = this.mediaStorage.getMediaFile(HashUtils.hash(uri.toString() + this.clock.currentTimeMillis()) + ".mp4");
         String filterName = item.getFilterName();
         MediaEffectProcessor mediaEffectProcessor = null;
         // Only a non-empty filter name asks for an effect processor.
         if (!TextUtils.isEmpty(filterName)) {
            mediaEffectProcessor = MediaEffectProcessor.create(filterName, context, this.contactCache, this.locale, this.quickReplyStoreManager);
         }

         long width = 0L;
         long height = 0L;
         Point size = item.getSize();
         // Without a known size both dimensions are passed as 0.
         if (size != null) {
            width = (long) size.x;
            height = (long) size.y;
         }

         TranscodeProgressReporter reporter = new TranscodeProgressReporter(this.metricsSender);
         TranscodeResultHolder result = new TranscodeResultHolder();
         TranscodeWaitLock waitLock = new TranscodeWaitLock(uri);
         TranscodeJob job;
         if (isGif) {
            VideoTranscodeCallback callback = new VideoTranscodeCallback(this, waitLock);
            // The GIF path ignores prepareMedia's return value; the other path uses it to decide
            // applyEffect.
            this.mediaFileUtils.prepareMedia(mmsType, mediaValFile);
            job = new VideoTranscodeJob(waitLock, reporter, callback, GifTranscodeSettings.DEFAULT, result, mediaTargetFile, width, height, mediaEffectProcessor, mediaValFile);
         } else {
            ImageTranscodeCallback callback = new ImageTranscodeCallback(this, waitLock);
            boolean processImage = false;
            boolean applyEffect = false;
            boolean isPlainImage = this.mediaFileUtils.prepareMedia(mmsType, mediaValFile);
            // applyEffect ends up true when prepareMedia returns true or an effect processor
            // exists, and false only when both are absent.
            if (!isPlainImage && mediaEffectProcessor != null) {
               applyEffect = true;
            } else {
               applyEffect = isPlainImage;
            }

            job = new ImageTranscodeJob(waitLock, reporter, callback, TranscodeSettings.DEFAULT, result, mediaValFile, mediaTargetFile, width, height, mediaEffectProcessor, applyEffect, false, processImage);
         }

         // Cleared before enqueueing so the check under the lock cannot see a previous job's
         // result.
         this.transcodeResult = null;
         this.transcodeQueues.getQueue(mmsType).enqueue(job.jobId, job);
         Log.i("QuickReplyConfigUpdateTask/transcode-job-enqueued");

         // The job callbacks set transcodeResult and notify the lock when the job is done
         try {
            synchronized (waitLock) {
               // Checking under the lock before waiting covers a job that already finished, which
               // would otherwise leave this thread waiting with no notify to come.
               if (this.transcodeResult == null) {
                  Log.i("QuickReplyConfigUpdateTask/wait-for-transcode-job");
                  waitLock.wait();
               }
            }
         } catch (InterruptedException e) {
            // An interrupted wait gives up on the item and returns null, which doInBackground
            // treats as skipping it.
            Log.e("QuickReplyConfigUpdateTask/Interrupted on waiting", e);
            return null;
         }

         LayoutUtils.logFlag(LayoutUtils.newStringBuilder("QuickReplyConfigUpdateTask/transcode-job-finished:"), this.transcodeResult == null);
         if (this.transcodeResult.success) {
            Log.i("QuickReplyConfigUpdateTask/transcode-job-success");
            File movedFile = newMediaFile(Uri.fromFile(mediaTargetFile), this.clock, this.mediaStorage, "mp4");
            // A failed rename deletes the transcoded output and reports status 3 with the
            // no-disc-space message.
            if (mediaTargetFile.renameTo(movedFile)) {
               byte type = mmsType.code;
               Uri movedUri = Uri.fromFile(movedFile);
               return new MediaProcessResult(type, movedUri, 0, 0);
            }

            Log.i("QuickReplyConfigUpdateTask/video-error-move");
            deleteTargetFile(mediaTargetFile);
            return new MediaProcessResult(mmsType.code, null, 3, R.string.error_no_disc_space);
         } else {
            // A failed job reports status 3 with the holder's error code passed as the message
            // resource.
            Log.i(LayoutUtils.newStringBuilder("QuickReplyConfigUpdateTask/transcode-job-fail:").append(result.errorCode).toString());
            return new MediaProcessResult(mmsType.code, null, 3, result.errorCode);
         }
      }
   }

   /**
    * Builds a file in the media directory named from a hash of the uri text plus the current time
    * and the given extension, creating the directory first if needed; for example, extension mp4
    * gives a name ending in .mp4.
    */
   public static final File newMediaFile(final Uri contentUri, final Clock clock, final MediaStorage mediaStorage, final String newExtension) {
      String hashedName = HashUtils.hash(contentUri.toString() + clock.currentTimeMillis()) + "." + newExtension;
      File dir = ((MediaDirectory) mediaStorage.getDirectory()).file;
      FileUtils.ensureDirectory(dir, false);
      return FileUtils.resolveFile(dir, hashedName);
   }

   /**
    * Deletes target only when it exists and logs whether the delete worked; a missing file is left
    * alone.
    */
   public static final void deleteTargetFile(final File target) {
      if (target.exists()) {
         boolean success = target.delete();
         Log.i(new StringBuilder("QuickReplyConfigUpdateTask/target-file-deleted:").append(success).append(",").append(target.getPath()).toString());
      }
   }

   /**
    * Deletes the file behind each result with status 0 and a uri; failed results have no file to
    * remove and are skipped, and a failed delete is logged while the loop goes on.
    */
   public static final void rollbackResults(final List mediaResults) {
      Log.i("QuickReplyConfigUpdateTask/rolling back due to errors");
      for (MediaProcessResult mediaResult : (List<MediaProcessResult>) mediaResults) {
         Uri mediaUri = mediaResult.uri;
         int resultStatusCode = mediaResult.status;
         if (resultStatusCode == 0 && mediaUri != null) {
            File mediaFile = new File(mediaUri.getPath());
            boolean success = mediaFile.delete();
            if (!success) {
               Log.e(new StringBuilder("QuickReplyConfigUpdateTask/Failed to role back file:").append(mediaUri).toString());
            }
         }
      }
   }
}
