/*
 * Lets the user change the display name, the password and the profile picture. Name and password
 * changes validate their fields, then send a DataManager request. A new picture goes from a choice
 * dialog to a permission check, then to the camera or a file picker, a 1:1 oval crop and an
 * upload. The option field is set by the choice dialog and read again after the asynchronous
 * permission result to decide between camera and picker. Removing the picture goes through a
 * confirm dialog whose positive click sends the remove request. Replies with status "1" finish via
 * finishActivity and return UPDATE_INFO to the caller.
 */
package uni.diamonds.ui.my_account;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import uni.diamonds.DFLApp;
import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.stone_detail.MediaURL;
import uni.diamonds.databinding.ActivityEditUserInfoBinding;
import uni.diamonds.databinding.LayoutSelectorBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;
import uni.diamonds.utils.validation.ValidTextWatcher;
import uni.diamonds.utils.validation.ValidationUtils;

public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener, ResponseHandler, DialogListener {

    private ActivityEditUserInfoBinding binding;
    public static final String UPDATE_INFO = "UPDATE_INFO";
    /**
     * Set to true by any reply that reaches onSuccess and returned to the caller as UPDATE_INFO.
     */
    private boolean dataUpdated;
    /**
     * false means camera and true means file picker. It is stored in the field because
     * onRequestPermissionsResult must run the same choice after the asynchronous permission
     * prompt.
     */
    private boolean option = false;
    /**
     * These request codes route results in onActivityResult. The crop library's own code handles
     * the crop step.
     */
    private int REQUEST_TAKE_PHOTO = 123;
    private int CUSTOM_REQUEST_CODE = 532;
    /**
     * Last picker selection. onPickPhoto passes it back to the picker as already-selected files.
     */
    private ArrayList<Uri> photoPaths = new ArrayList<Uri>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_info);
        init();
        cartCount();
        favCount();
    }

    private void init() {
        // Shows the current profile image, loaded from a URL built with request headers.
        Utility.loadImage(this, Utility.getUrlWithHeaders(DataManager.getInstance().getUserImage()), binding.ivUserImg);
        binding.etUserName.setText(DataManager.getInstance().getUserName());
        // Each watcher is tied to its input layout, so typing updates that layout's validation
        // state.
        binding.etUserName.addTextChangedListener(new ValidTextWatcher(binding.tilUserName));
        binding.etOldPwd.addTextChangedListener(new ValidTextWatcher(binding.tilOldPwd));
        binding.etNewPwd.addTextChangedListener(new ValidTextWatcher(binding.tilNewPwd));
        binding.etConfirmNewPwd.addTextChangedListener(new ValidTextWatcher(binding.tilConfirmNewPwd));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ivUserImg:
                selectPickerOption(this);
                break;
            case R.id.ivRemoveUserImg:
                // The confirm dialog appears only when a profile image exists. Its positive click
                // arrives in onDialogPositiveClick.
                if (DataManager.getInstance().isProfileImgAvailable()) {
                    Utility.alertDialog(this, true, getString(R.string.confirm_picture_remove), this);
                }
                break;

            case R.id.btnSaveName:

                ArrayList<View> fieldsToValidate = new ArrayList<>();
                fieldsToValidate.add(binding.tilUserName);

                // Sends the trimmed name only after the layout validation passes and the device is
                // online.
                if (!binding.etUserName.getText().toString().trim().matches(" ") && ValidationUtils.validateViews(this, fieldsToValidate) && isOnline()) {
                    showProgress();
                    DataManager.getInstance().updateUserName(API_TAG.CHANGE_USER_NAME_API, binding.etUserName.getText().toString().trim(), this);
                }
                break;

            case R.id.btnSavePwd:
                if (validatePassword() && isOnline()) {
                    changePassword();
                }
                break;

        }
    }

    private void changePassword() {
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("current_password", binding.etOldPwd.getText().toString());
        param.put("new_password", binding.etNewPwd.getText().toString());
        param.put("conf_new_password", binding.etConfirmNewPwd.getText().toString());
        DataManager.getInstance().updatePassword(API_TAG.CHANGE_PASSWORD_API, param, this);
    }

    /**
     * Returns true only when online, all three fields pass layout validation and the new password
     * passes isValidPassword. A weak new password sets an error on its layout and returns false.
     */
    private boolean validatePassword() {
        if (isOnline()) {
            ArrayList<View> fieldsToValidate = new ArrayList<>();
            fieldsToValidate.add(binding.tilOldPwd);
            fieldsToValidate.add(binding.tilNewPwd);
            fieldsToValidate.add(binding.tilConfirmNewPwd);

            if (ValidationUtils.validateViews(this, fieldsToValidate)) {

                if (ValidationUtils.isValidPassword(binding.etNewPwd.getText().toString())) {
                    return true;
                } else {
                    binding.tilNewPwd.setError(getString(R.string.invalid_password));
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // File picker result. The first selected photo goes to the 1:1 oval crop screen, and the
        // selection is kept in photoPaths.
        if(requestCode == CUSTOM_REQUEST_CODE){
            if(resultCode == RESULT_OK && data != null){
                List<Uri> selectedPhotos = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                if(selectedPhotos!=null) {
                    photoPaths = new ArrayList<>();
                    photoPaths.addAll(selectedPhotos);
                    if(selectedPhotos.get(0)!=null){
                        CropImage.activity((selectedPhotos.get(0)))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setCropShape(CropImageView.CropShape.OVAL)
                                .setAspectRatio(1,1).start(this);
                    }
                }
            }
        } else
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Reads the image URI from the result. If reading it needs storage permission only a
            // toast appears, otherwise the image goes to the same crop step.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if(CropImage.isReadExternalStoragePermissionsRequired(this,imageUri)){
                showToast("permission required");
            } else {
                CropImage.activity(imageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .setAspectRatio(1,1).start(this);
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // the image URI
            File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pickImageResult.jpeg");
            // Camera result. The photo was written to the fixed file that dispatchPictureIntent
            // passed as EXTRA_OUTPUT, so the URI is rebuilt from that name instead of being read
            // from data.
            Uri selectedImage = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
            if (selectedImage != null) {
                CropImage.activity((selectedImage))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .setAspectRatio(1,1).start(this);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A successful crop is uploaded only when online. A crop error shows a dialog, and a
            // cancelled crop does nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && isOnline()) {
                showProgress();
                DataManager.getInstance().updateProfilePic(API_TAG.UPDATE_PROFILE_PIC_API, new File(result.getUri().getPath()), this);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showDialog(getString(R.string.something_wrong), true);
            }
        }
    }


    /**
     * Non-cancelable chooser: the close button just dismisses it, camera sets option to false, and
     * others sets option to true, and both then go through the permission check.
     */
    private void selectPickerOption(final BaseActivity baseActivity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(baseActivity);
        final LayoutSelectorBinding layoutSelectorBinding = DataBindingUtil.inflate(baseActivity.getLayoutInflater(),
                R.layout.layout_selector, null, false);
        dialogBuilder.setView(layoutSelectorBinding.getRoot());
        AlertDialog alertDialog = dialogBuilder.create();
        layoutSelectorBinding.ivClose.setOnClickListener(view -> alertDialog.dismiss());
        layoutSelectorBinding.imgCamera.setOnClickListener(view -> {
            alertDialog.dismiss();
            option = false;
            imagePickerDialog();
        });
        layoutSelectorBinding.imgOthers.setOnClickListener(view -> {
            alertDialog.dismiss();
            option = true;
            imagePickerDialog();
        });
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Collects read, write and camera permissions that are not yet granted and requests them with
     * code 1. When all are granted it runs the chosen action at once. The camera permission is
     * requested for the picker path too.
     */
    private void imagePickerDialog() {
        List<String> permissions = new ArrayList<>();
        int checkPermissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkPermissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkPermissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (checkPermissionRead != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (checkPermissionWrite != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkPermissionCamera != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1);
        } else {
            if(option)
            {
                onPickPhoto();
            } else {
                dispatchPictureIntent();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denied permission needed for the chosen action, or an empty result, stops here. Any
        // other outcome runs the action chosen through option.
        if (requestCode == 1 && isNeededPermissionDenied(permissions, grantResults)) {
            showToast("This permission is required");
        } else {
            if (option) {
                onPickPhoto();
            } else {
                dispatchPictureIntent();
            }
        }
    }

    /**
     * A denied camera permission is ignored only when option is true. For example, with option
     * true, READ granted and CAMERA denied, this returns false and the picker opens. With option
     * false the same result returns true.
     */
    private boolean isNeededPermissionDenied(String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return true;
        }
        // Bounded by both arrays, so mismatched lengths cannot index past either one.
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED
                    && (!option || !Manifest.permission.CAMERA.equals(permissions[i]))) {
                return true;
            }
        }
        return false;
    }

    private void dispatchPictureIntent() {
        // Captures to a fixed file shared through the FileProvider authority made of the package
        // name plus ".provider". onActivityResult reads the same file back under
        // REQUEST_TAKE_PHOTO.
        Intent fileIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileIntent.resolveActivity(getPackageManager());
        File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pickImageResult.jpeg");
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
        fileIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(fileIntent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onSuccess(API_TAG tag, Response response) {
        // Set before any tag or status check, so the flag is already true when a later
        // finishActivity call reads it.
        dataUpdated = true;
        hideProgress();

        // The first three cases only read the status and message from this body. The picture case
        // casts the body again to read its URL.
        BaseResponse<MediaURL> baseResponse = (BaseResponse<MediaURL>) response.body();

        switch (tag) {
            case CHANGE_USER_NAME_API:
                if (baseResponse != null) {
                    showToast(baseResponse.getMsg());
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        // Saves the trimmed name to shared prefs, then asks the app to reload user
                        // info so other screens pick up the change.
                        DataManager.getInstance().getSharedPrefs(this).saveString("USER_NAME", binding.etUserName.getText().toString().trim());
                        ((DFLApp) getApplication()).initUserInfo();
                        finishActivity();
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;
            case REMOVE_PROFILE_PIC_API:
                if (baseResponse != null) {
                    showToast(baseResponse.getMsg());
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        finishActivity();
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;
            case CHANGE_PASSWORD_API:
                if (baseResponse != null) {
                    showToast(baseResponse.getMsg());
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        finishActivity();
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;
            case UPDATE_PROFILE_PIC_API:
                BaseResponse<MediaURL> mediaURLBaseResponse = (BaseResponse<MediaURL>) response.body();

                if (mediaURLBaseResponse != null) {
                    if (mediaURLBaseResponse.getStatus().equalsIgnoreCase("1")) {
                        // The uploaded image's URL from the reply becomes the stored user image
                        // before user info is reloaded.
                        DataManager.getInstance().getSharedPrefs(this).saveString("USER_IMAGE",
                                mediaURLBaseResponse.getData().getUrl());
                        ((DFLApp) getApplication()).initUserInfo();
                        finishActivity();
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;
        }
    }

    @Override
    public void onFailure(API_TAG tag, Throwable t) {
        hideProgress();
        // Any request failure shows the same server error dialog, and progress is hidden first.
        showDialog(getString(R.string.server_errror), true);
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int id) {
        // Sends the remove request only when online. The reply is handled under
        // REMOVE_PROFILE_PIC_API.
        if (isOnline()) {
            showProgress();
            DataManager.getInstance().removeProfileImage(API_TAG.REMOVE_PROFILE_PIC_API, this);
        }
    }

    private void finishActivity() {
        // Always returns RESULT_OK. The UPDATE_INFO extra carries whether a reply was received.
        Intent intent = new Intent();
        intent.putExtra(UPDATE_INFO, dataUpdated);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Opens an image-only picker with camera and video disabled, GIFs shown and no folder view.
     * Files are limited to Utility's default extensions, and the result returns under
     * CUSTOM_REQUEST_CODE.
     */
    private void onPickPhoto() {
        // Single photo only.

        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Please select media")
                .enableVideoPicker(false)
                .enableCameraSupport(false)
                .showGifs(true)
                .showFolderView(false)
                .enableSelectAll(false)
                .setFileExtentions(Utility.getDefaultExt())
                .enableImagePicker(true)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .pickPhoto(this, CUSTOM_REQUEST_CODE);
    }
}
