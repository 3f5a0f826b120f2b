/*
 * Collects images from the camera or gallery into a four-column grid held in the component;
 * nothing about them is posted to the bus. A ButtonComponent action opens a choice dialog, and the
 * chosen source sets awaitingPick. The UploadResult that follows is decoded to a Bitmap, refused
 * above 4 MiB and appended. Tapping a grid cell removes it at once. The host activity must arrive
 * through getAppCompatActivity before a choice or a result is handled.
 */
package ae.gov.belvatro.journeyflow.component.upload;

import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.CardLayoutBinding;

import ae.gov.telvetro.permissions.PermissionCallback;
import ae.gov.telvetro.permissions.PermissionHelper;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImagePickerUtils;
import ae.gov.telvetro.utils.ImageUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.upload.UploadResult;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageComponent extends BaseComponent {

    private CardLayoutBinding binding;
    /**
     * Created in the constructor before bindView, because setupViews hands it to the adapter.
     */
    private ArrayList<UploadItem> images;
    /**
     * Set when a picker is launched and cleared by the first UploadResult; results that arrive
     * while it is false are dropped.
     */
    private boolean awaitingPick = false;
    private UploadAdapter adapter;
    /**
     * URI returned by the capture call; it wins over the result Intent's data and is cleared once
     * used.
     */
    private Uri cameraUri;
    private WeakReference<AppCompatActivity> activityRef;

    public ImageComponent(Context context, ViewGroup parent, Component component, Bus dispatcher) {
        super(context, parent, component, dispatcher);
        images = new ArrayList<UploadItem>();
        bindView(getView());
    }

    /**
     * Launches capture only after camera and storage permissions are granted; a denial leaves
     * awaitingPick false, so no result is taken.
     */
    private void launchCamera(final int requestCode) {
        PermissionHelper.requestPermissions(activityRef.get(), getContext().getString(StringResources.permission_message_camera),
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        awaitingPick = true;
                        cameraUri = ImagePickerUtils.captureImage(activityRef.get(), requestCode, true,
                                getContext().getPackageName() + ".provider");
                    }

                    @Override
                    public void onDenied(String... permissions) {
                        // no-op
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.upload_image_component;
    }

    /**
     * Binds first, then builds the views, and finally calls applyEvent once with null.
     */
    private void bindView(View view) {
        binding = (CardLayoutBinding) DataBindingUtil.bind(view);
        setupViews();
        receiveDependencyFromComponents(null);
    }

    /**
     * Keeps only the bitmap, with no id or bus event, and rebinds the whole grid.
     */
    private void addImage(Bitmap bitmap) {
        UploadItem uploadItem = new UploadItem();
        uploadItem.setBitmap(bitmap);
        images.add(uploadItem);
        adapter.notifyDataSetChanged();
    }

    private void showImageDialog() {
        Context context = getView().getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(StringResources.msg_ds_attachment));


        builder.setPositiveButton(context.getString(StringResources.lbl_ds_camera), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                launchCamera(400);
            }
        });
        // Camera and gallery both use request 400, so results are told apart only by whether
        // cameraUri was set.
        builder.setNegativeButton(context.getString(StringResources.lbl_ds_photo_video), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                awaitingPick = true;
                ImagePickerUtils.pickFromGallery(activityRef.get(), 400);
            }
        });

        builder.setNeutralButton(context.getString(StringResources.lbl_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(14);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(14);
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextSize(14);
            }
        });
        dialog.show();
    }

    private void setupViews() {
        binding.titleText.setText(getModel().getTitle());
        // The secondary text is always the fixed optional label, not the model's detail.
        binding.optionalText.setText(getContext().getString(StringResources.optional));

        adapter = new UploadAdapter(images, getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Removes the tapped cell at once and rebinds the cells after it, which each move up one
        // position.
        adapter.setOnItemClickListener(new UploadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                images.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, images.size());
            }
        });


        // Every action view goes into buttons; only ButtonComponent actions open the dialog.
        if (!CommonUtils.isEmptyCollection(getModel().getActions())) {
            for (Component component : getModel().getActions()) {
                Viewable viewable = ComponentFactory
                        .createComponent(getContext(), binding.buttons, component, getEventBus());
                if (viewable instanceof ButtonComponent) {
                    ButtonComponent btn = (ButtonComponent) viewable;
                    btn.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImageDialog();
                        }
                    });
                }
                binding.buttons.addView(viewable.getView());
            }
        }
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData o) {
        applyEvent(o);
    }

    @Subscribe
    public void recieveIntentData(UploadResult result) {
        Intent data = result.getData();
        if (awaitingPick == false)
            return;
        awaitingPick = false;
        Uri uri = cameraUri != null ? cameraUri : data != null ? data.getData() : null;
        cameraUri = null;
        if (uri != null) {
            Bitmap bitmap = null;
            try {
                bitmap = ImageUtils.decodeBitmap(activityRef.get(), uri);
                // The limit applies to the decoded bitmap's allocated bytes, not the file size: 4
                // MiB is 4,194,304 bytes, so a 1024×1024 bitmap at 4 bytes per pixel uses exactly
                // that and passes, while anything larger is refused with a toast.
                int size = androidx.core.graphics.BitmapCompat.getAllocationByteCount(bitmap);
                if (size > 1024 * 1024 * 4) {
                    showToast("image greater than 4MB");
                    return;
                }
                addImage(bitmap);

            } catch (Exception e) {
                e.getMessage();
            }

        }

    }

}
