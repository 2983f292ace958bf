/*
 * Runs one of thirteen numbered click actions, or a default, chosen by an integer kind. Each
 * action casts the shared target to the type it needs and calls into it: checking a live channel
 * group password, copying text to the clipboard, saving a cropped image, starting a search,
 * showing crash details, opening or refreshing screens, and dismissing or clearing widgets. Target
 * and kind are fixed at construction, so one instance always performs the same action. If the
 * target's runtime type does not match its kind's cast, onClick throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.CropActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Object the action works on; it must match the cast in the chosen case, for example a String
     * for kind 0 or a CropActivity for kind 3.
     */
    public final Object target;
    /**
     * Kinds 0 to 12 each have their own case; any other value reaches the default.
     */
    public final int kind;

    public ClickActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                GridFragment gridFragment = (GridFragment) target;
                gridFragment.showFilterDialog();
                break;
            case 8:
                LivePasswordDialog dialog = (LivePasswordDialog) target;
                String password = dialog.passwordInput.getText().toString().trim();
                // Blank input, after trimming, does nothing: no check, no toast, and the dialog
                // stays open.
                if (!password.isEmpty()) {
                    PasswordListener passwordListener = (PasswordListener) dialog.listener;
                    LivePlayActivity activity = (LivePlayActivity) passwordListener.activity;
                    // The expected password comes from the channel group at the listener's
                    // position in the activity's group list.
                    String correctPassword = ((LiveChannelGroup) activity.channelGroupList.get(passwordListener.position)).getGroupPassword();
                    // On a match, the position is added to groupHistory before playGroup starts
                    // that group with the listener's source index.
                    if (password.equals(correctPassword)) {
                        activity.groupHistory.add(passwordListener.position);
                        activity.playGroup(passwordListener.position, passwordListener.sourceIndex);
                    } else {
                        ToastHelper.showToast("密码错误");
                    }
                    // Reached on both match and mismatch, so a wrong password shows the toast and
                    // still closes the dialog.
                    dialog.dismiss();
                }
                break;
            case 1:
                final AutoSettingsDialog autoDialog = (AutoSettingsDialog) target;
                // The new dialog is created from autoDialog's context and shown before autoDialog is
                // dismissed.
                SearchSourceDialog searchSourceDialog = new SearchSourceDialog(autoDialog.getContext(), 1);
                searchSourceDialog.setOnDismissListener(new DismissListener());
                searchSourceDialog.show();
                autoDialog.dismiss();
                break;

            case 7:
                HistoryActivity historyActivity = (HistoryActivity) target;
                historyActivity.preferenceLoads();
                break;

            case 4:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) target;
                // Builds a dialog with the error details from the error activity's intent, a close
                // button, and a neutral button handled by DialogActionListener with kind 1.
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(errorActivity);
                dialogBuilder.setTitle(cat.ereza.customactivityoncrash.R.string.customactivityoncrash_error_activity_error_details_title);
                dialogBuilder.setMessage(cat.ereza.customactivityoncrash.CustomActivityOnCrash.getAllErrorDetailsFromIntent(errorActivity, errorActivity.getIntent()));
                dialogBuilder.setPositiveButton(cat.ereza.customactivityoncrash.R.string.customactivityoncrash_error_activity_error_details_close, null);
                dialogBuilder.setNeutralButton(cat.ereza.customactivityoncrash.R.string.customactivityoncrash_error_activity_error_details_copy, new DialogActionListener(errorActivity, 1));
                // The message view is looked up on the dialog returned by show(); if it is absent,
                // the default text size stays.
                TextView textView = dialogBuilder.show().findViewById(android.R.id.message);
                if (textView != null) {
                    // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to
                    // avoid scaling it a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorActivity.getResources().getDimension(cat.ereza.customactivityoncrash.R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                break;

            case 12:
                ((com.github.tvbox.osc.base.BaseActivity) target).jumpActivity(HistoryActivity.class);
                break;

            case 11:
                SearchPage viewHolder = (SearchPage) target;
                viewHolder.searchInput.setText("");
                break;

            case 0:
                // The target is the text to copy; it becomes the primary clip with a null label.
                String clipboardText = (String) target;
                {
                    try {
                        // A missing clipboard service and any Throwable both end in the same error
                        // toast, so a failed copy never escapes onClick.
                        ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, clipboardText));
                            ToastHelper.showToast(App.instance.getResources().getString(R.string.cm_copy_success));
                        } else {
                            ToastHelper.showToast(App.instance.getResources().getString(R.string.cm_copy_error));
                        }
                    } catch (Throwable error) {
                        ToastHelper.showToast(App.instance.getResources().getString(R.string.cm_copy_error));
                    }
                }
                break;

            case 9:
                ((MaterialDatePicker) target).dismiss();
                break;

            case 2:
                CollectActivity collectActivity = (CollectActivity) target;
                collectActivity.refreshData();
                break;

            case 3:
                CropActivity cropActivity = (CropActivity) target;
                OutputStream outputStream = null;
                try {
                    // A null crop is handled by the else branch below.
                    Bitmap cropped = cropActivity.cropImageView.getCroppedImage();
                    if (cropped != null) {
                        outputStream = cropActivity.getContentResolver().openOutputStream(cropActivity.outputUri);
                        // Writes a JPEG at quality 85 to outputUri; the bitmap is recycled right
                        // after and must not be used again.
                        cropped.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                        cropped.recycle();
                        Uri outputUri = cropActivity.outputUri;
                        float aspectRatio = cropActivity.cropImageView.getTargetAspectRatio();
                        Intent intent = new Intent();
                        intent.putExtra("com.kevin.crop.OutputUri", outputUri);
                        intent.putExtra("com.kevin.crop.CropAspectRatio", aspectRatio);
                        // The caller reads the uri and the aspect ratio from the two extras.
                        cropActivity.setResult(Activity.RESULT_OK, intent);
                        cropActivity.finish();
                    } else {
                        // A null crop is reported through onCropError without finishing, while the
                        // catch branch both reports and finishes the activity.
                        cropActivity.onCropError(new NullPointerException("CropImageView.cropImage() returned null."));
                    }
                } catch (Exception e) {
                    // Any exception from opening the stream, compressing, or building the result
                    // ends up here.
                    cropActivity.onCropError(e);
                    cropActivity.finish();
                } finally {
                    // Once opened, the stream is closed on every path, and a failure to close it
                    // is ignored.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                break;

            case 10:
                SearchPage searchPage = (SearchPage) target;
                StateChecks.disableClickTemporarily(view);
                String keyword = searchPage.searchInput.getText().toString().trim();
                // searchRequested is set and old results are cleared before the keyword is
                // checked, so an empty keyword still leaves an empty result list.
                searchPage.searchRequested = true;
                searchPage.resultAdapter.setNewData(new ArrayList<>());
                if (TextUtils.isEmpty(keyword)) {
                    ToastHelper.showToast("输入内容不能为空");
                } else {
                    // A non-empty keyword switches to the result layout and starts searchTask with
                    // page-like value 1 and the keyword, after storing both on the page.
                    searchPage.resultLayout.setVisibility(View.VISIBLE);
                    searchPage.emptyView.setVisibility(View.GONE);
                    searchPage.keyword = keyword;
                    searchPage.searchState = 1;
                    searchPage.searchTask.start(1,keyword);
                }
                break;

            case 5:
                BaseViewHolder baseViewHolder = (BaseViewHolder) target;
                // Passes the item click to the TvRecyclerView that directly contains the item
                // view; a parent of any other type throws ClassCastException.
                TvRecyclerView recyclerView = (TvRecyclerView) baseViewHolder.itemView.getParent();
                recyclerView.onClick(baseViewHolder.itemView);
                break;

            default:
                ((EditText) target).setText("");
                break;
        }
    }
}
