/*
 * Lets a form user attach files from the camera or a document browser, posts each one on the event
 * bus for upload, and keeps the confirmed attachments in a counted, collapsible list. A button
 * built from the model's actions opens a choice dialog. The chosen source sets awaitingPick, and
 * the UploadResult that follows is read, size-checked, Base64-encoded and posted as
 * UPLOAD_DOCUMENT with a pending item. Tapping a listed file posts the same event marked for
 * deletion. Only a successful UploadResponse adds or removes the row, after which the new count is
 * published. The activity must arrive through getAppCompatActivity before any picker, permission
 * request or file read runs.
 */
package ae.gov.belvatro.journeyflow.component.upload;

import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.CardLayoutBinding;

import ae.gov.telvetro.permissions.PermissionCallback;
import ae.gov.telvetro.permissions.PermissionHelper;
import ae.gov.telvetro.ui.form.FormHtml;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImagePickerUtils;
import ae.gov.telvetro.utils.ImageUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.ExpandableComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.upload.UploadResponse;
import ae.gov.belvatro.journeyflow.model.upload.UploadResult;
import ae.gov.belvatro.journeyflow.model.Orientation;
import ae.gov.belvatro.journeyflow.utils.ActionTags;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.FileUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

/**
 * Uses the record list as the part ExpandableComponent collapses and the icon view as its
 * indicator, and starts expanded.
 */
public class AttachmentComponent extends ExpandableComponent {

    private CardLayoutBinding binding;
    /**
     * Output URI returned when the camera is launched; handleCameraResult reads it and then clears
     * it, so a later result falls back to the Intent's data.
     */
    private Uri cameraUri;
    /**
     * Holds only items confirmed by a successful response; it backs the adapter, so every change
     * is followed by an adapter notify call.
     */
    private ArrayList<UploadItem> attachments;
    private DocumentAdapter adapter;
    /**
     * Set just before a picker or the camera is launched and cleared by the first UploadResult;
     * results that arrive while it is false are ignored, so results this component did not start
     * are not taken.
     */
    private boolean awaitingPick = false;
    protected Bus dispatcher;
    /**
     * Set by getAppCompatActivity; the pickers, the permission request and the file reads all call
     * get() on it.
     */
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * Parent view; when its first child is a NestedScrollView, that view is scrolled to the list
     * after a successful response.
     */
    private ViewGroup container;
    /**
     * The single item whose upload or delete is in flight; a new pick or tap replaces it, so a
     * response is applied only to the latest request.
     */
    private UploadItem pendingItem;

    public AttachmentComponent(Context context, ViewGroup parent, Component component, Bus dispatcher) {
        super(context, parent, component, dispatcher);
        this.dispatcher = dispatcher;
        this.container = parent;
        bindView(getView());
    }


    /**
     * The item is not shown yet: the model's data is replaced by it and the model is posted, and
     * the row appears only when uploadAttachmentResult sees success.
     */
    private void addAttachment(String bytes, String filename) {
        // Temporary id made from a random 0–99 plus the nanosecond clock, e.g. 42 + 123456789 =
        // 123456831; the server's attachment id replaces it when the response carries one.
        long uniqueId = new Random().nextInt(100) + System.nanoTime();
        pendingItem = new UploadItem();
        pendingItem.setBytes(bytes);
        pendingItem.setFileId(String.valueOf(uniqueId));
        pendingItem.setForegroundColor(getModel().getProperties().getForegroundColor());
        pendingItem.setFileName(filename);
        pendingItem.setIcon(getModel().getIcon());
        // The upload status makes uploadAttachmentResult append the item rather than remove a row.
        pendingItem.setFileStatus(ActionTags.uploadAction);
        getModel().setData(pendingItem);
        getEventBus().post(ActionTrigger.UPLOAD_DOCUMENT.setObject(getModel()));
    }

    private void handleDocumentResult(Intent data) {
        Uri uri = data.getData();
        String filename;
        long fileSize;

        ContentResolver cR = activityRef.get().getContentResolver();
        String mimeType = cR.getType(uri);
        // With no MIME type, the name comes from the resolved file path, falling back to the URI's
        // own path, and the size is taken as 0, so the size check passes whatever the file's
        // length.
        if (mimeType == null) {
            String path = FileUtils.getPathFromUri(getContext(), uri);
            File file = null;
            if (path == null) {
                file = new File(uri.getPath());
            } else
                file = new File(path);
            filename = file.getName();
            fileSize = 0;
        } else {
            uri = data.getData();
            // For typed content the provider is queried, and the display name and size are read
            // from its first row.
            Cursor returnCursor =
                    activityRef.get().getContentResolver().query(uri, null, null, null, null);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            filename = returnCursor.getString(nameIndex);
            fileSize = returnCursor.getLong(sizeIndex);
            returnCursor.close();
        }
        if (isSizeAllowed(fileSize)) {
            // An IOException during encoding is printed and the pick is dropped without posting
            // anything.
            try {
                String bytes = FileUtils.encodeUriToBase64(activityRef.get(), uri);
                addAttachment(bytes, filename);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleCameraResult(Intent data) {
        // Prefers the URI saved at launch over the returned Intent's data; clearing it right away
        // keeps a later result from reusing it.
        Uri uri = cameraUri != null ? cameraUri : data != null ? data.getData() : null;
        cameraUri = null;
        String filename;
        File file = new File(uri.getPath());
        filename = file.getName();
        try {
            // The photo is re-encoded as JPEG with 1284 and 1284 passed as the target dimensions,
            // and the size limit is checked on these bytes rather than on the original file.
            byte[] imageBytes = ImageUtils.getJpegBytes(activityRef.get(), uri, 1284, 1284);
            if (isSizeAllowed(imageBytes.length)) {
                String bytes = ImageUtils.encodeBase64(imageBytes);
                addAttachment(bytes, filename);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a confirmed item and refreshes the header with the count, e.g. " (3)"; the label row
     * stays hidden when the model has no description.
     */
    private void addItemView(UploadItem item) {
        attachments.add(item);
        adapter.notifyDataSetChanged();
        String s = (" Add size:" + attachments.size()) + getModel().getName();
        binding.labelContainer.setVisibility(attachments.size() > 0 ? View.VISIBLE : View.GONE);
        binding.numberText.setText(" (" + adapter.getItemCount() + ")");
        if (TextUtils.isEmpty(getModel().getDescription()))
            binding.labelContainer.setVisibility(View.GONE);

        // Every view referenced by the label group toggles expand and collapse; each add sets the
        // listeners again, replacing the earlier ones.
        int[] views = binding.labelContainer.getReferencedIds();
        for (int id : views)
            getView().findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
    }

    private boolean isSizeAllowed(long sizeInBytes) {
        // Integer division by 1 MiB floors the size, so the check fails only from 11 MiB: 10.9 MiB
        // gives 10 and passes, while 11 MiB gives 11 and shows the toast.
        if ((sizeInBytes / (1024 * 1024)) > 10) {
            showToast(getContext().getString(StringResources.lbl_maxfilesize));
            return false;
        }
        return true;
    }


    /**
     * Resets the title from the model, then appends the HTML required marker when the model is
     * required, unless the title already ends in "*".
     */
    private void refreshTitle() {
        binding.titleText.setText(getModel().getTitle());
        if (getModel().isRequired() && !binding.titleText.getText().toString().endsWith("*")) {
            binding.titleText.setText(Html.fromHtml(binding.titleText.getText() + " " + FormHtml.requiredMarkerHtml(getContext())));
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
        if (result.getResultCode() == 500) {
            if (data != null) {
                handleDocumentResult(data);
            }
        } else
            handleCameraResult(data);

    }

    /**
     * Queues the removal of a tapped row by posting a pending item with its file id, name, delete
     * status and list position; the row stays until a successful response arrives.
     */
    private void editAttachment(ArrayList<UploadItem> attachmentArrayList, int position) {
        pendingItem = new UploadItem();
        pendingItem.setFileId(attachmentArrayList.get(position).getFileId());
        pendingItem.setFileName(attachmentArrayList.get(position).getFileName());
        pendingItem.setFileStatus(ActionTags.deleteAction);
        pendingItem.setPosition(position);
        getModel().setData(pendingItem);
        getEventBus().post(ActionTrigger.UPLOAD_DOCUMENT.setObject(getModel()));


    }

    /**
     * Capture is launched, and awaitingPick set, only after camera and storage permissions are
     * granted; a denial changes no state.
     */
    private void requestCamera(final int requestCode) {
        PermissionHelper.requestPermissions(activityRef.get(), getContext().getString(StringResources.permission_message_camera),
                new PermissionCallback() {
                    @Override public void onGranted() {
                        awaitingPick = true;
                        cameraUri = ImagePickerUtils.captureImage(activityRef.get(), requestCode, true,
                                getContext().getPackageName() + ".provider");
                    }

                    @Override public void onDenied(String... permissions) {
                        // no-op
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The binding must exist before setupViews reads its views; the rules config and the first
     * applyEvent(null) then run on the finished layout.
     */
    private void bindView(View view) {
        binding = (CardLayoutBinding) DataBindingUtil.bind(view);
        setupViews();
        getModel();
        createRulesConfig();
        receiveDependencyFromComponents(null);
    }

    private void showAttachmentDialog() {
        // Offers the camera (request 400), the document browser (request 500, given the model's
        // name) or cancel.
        Context context = getView().getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(StringResources.msg_ds_attachment));

        builder.setPositiveButton(context.getString(StringResources.lbl_ds_camera), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestCamera(400);
            }
        });

        builder.setNegativeButton(context.getString(StringResources.documents), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before launching so that the returned UploadResult is accepted.
                awaitingPick = true;
                ImagePickerUtils.browseDocuments(activityRef.get(), 500, getModel().getName());
            }
        });
        builder.setNeutralButton(context.getString(StringResources.lbl_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        // The text size is applied in the show listener because getButton returns the buttons only
        // once the dialog is showing.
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

    @Override
    protected int getLayoutResId() {
        return LayoutIds.upload_image_component;
    }

    @Override
    protected View getCollapsedView() {
        return binding.recyclerView;
    }

    @Override
    protected View getExpandedView() {
        return null;
    }

    @Override
    protected boolean isInitiallyExpanded() {
        return true;
    }

    @Override
    protected ImageView getIndicatorView() {
        return binding.iconView;
    }


    /**
     * Fills the title, detail and description, hides the header background when both title and
     * detail are blank, attaches the list adapter and builds one view per model action.
     */
    private void setupViews() {
        binding.titleText.setText(getModel().getTitle());
        binding.optionalText.setText(getModel().getDetail());
        binding.labelText.setText(getModel().getDescription());
        binding.background.setVisibility(CommonUtils.isBlank(getModel().getTitle()) && CommonUtils.isBlank(getModel().getDetail()) ? View.GONE : View.VISIBLE);
        attachments = new ArrayList<UploadItem>();
        String s = ("ShowData size:" + attachments.size()) + getModel().getName();
        adapter = new DocumentAdapter(attachments, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // A row tap starts a delete request for that position instead of removing it at once.
        adapter.setOnItemClickListener(new DocumentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String s = ("attachmentArrayList:" + attachments.size()) + getModel().getName();
                editAttachment(attachments, position);
            }
        });


        if (!CommonUtils.isEmptyCollection(getModel().getActions())) {
            for (Component component : getModel().getActions()) {

                // A HORIZONTAL direction puts action views in buttonsLeft; a null or any other
                // direction uses buttons.
                LinearLayout parent = getModel().getProperties().getDirection() != null && getModel().getProperties().getDirection() == Orientation.HORIZONTAL ? binding.buttonsLeft :
                        binding.buttons;

                Viewable viewable = ComponentFactory
                        .createComponent(getContext(), parent, component, getEventBus());
                // Only ButtonComponent actions open the attachment dialog; other action views are
                // added unchanged.
                if (viewable instanceof ButtonComponent) {
                    ButtonComponent buttonComponent = (ButtonComponent) viewable;
                    buttonComponent.applyDefaultLayout();

                    ButtonComponent btn = (ButtonComponent) viewable;
                    btn.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showAttachmentDialog();
                        }
                    });
                }
                if (getModel().getProperties().getDirection() != null && getModel().getProperties().getDirection() == Orientation.HORIZONTAL) {
                    binding.buttonsLeft.addView(viewable.getView());
                    binding.buttonsLeft.setVisibility(View.VISIBLE);
                } else {
                    binding.buttons.addView(viewable.getView());
                    binding.buttons.setVisibility(View.VISIBLE);
                }
            }
        }
        // refreshTitle sets the title again, so the plain text set above is replaced by the marked
        // one when the model is required.
        refreshTitle();
    }

    @Subscribe
    public void uploadAttachmentResult(UploadResponse response) {

        if (response != null && response.isSuccess() && pendingItem != null) {
            if (pendingItem.getFileStatus().equals(ActionTags.deleteAction)) {
                // A delete removes the row at the saved position, then either updates the count or
                // hides the label row when the list is empty.
                attachments.remove(pendingItem.getPosition());
                adapter.notifyItemRemoved(pendingItem.getPosition());
                // Rows after the removed one move up by one, so the rest of the range is rebound.
                adapter.notifyItemRangeChanged(pendingItem.getPosition(), attachments.size());
                if (adapter.getItemCount() > 0)
                    binding.numberText.setText(" (" + adapter.getItemCount() + ")");
                else
                    binding.labelContainer.setVisibility(View.GONE);

            } else {
                // An upload takes the server's attachment id when one is given, and the row is
                // appended.
                if (!TextUtils.isEmpty(response.getAttachmentId()))
                    pendingItem.setFileId(response.getAttachmentId());
                addItemView(pendingItem);
            }
            // Cleared before publishing so that a repeated response is ignored.
            pendingItem = null;
            publishResult();

            if (container.getChildAt(0) instanceof NestedScrollView) {
                NestedScrollView scrollView = (NestedScrollView) container.getChildAt(0);

                binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int width = binding.recyclerView.getWidth();
                        int height = binding.recyclerView.getHeight();
                        // The list is measured only after layout. The listener removes itself on its
                        // first call, using the older method name before JELLY_BEAN, and scrolls
                        // only when both sides are non-zero.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            binding.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        if (width > 0 && height > 0) {
                            scrollView.scrollTo(0, binding.recyclerView.getTop());

                        // dy is the list's position inside the scroll content, e.g. list top 900
                        // on screen, scroll view top 200, already scrolled 300 gives 1000; it
                        // replaces the getTop value used above, which is relative only to the
                        // list's direct parent.
                        int[] myLocation = new int[2];
                        binding.recyclerView.getLocationOnScreen(myLocation);
                        int[] thisLocation = new int[2];
                        scrollView.getLocationOnScreen(thisLocation);
                        // The list's offset within the scroll content is clamped at 0, e.g. -120 scrolls to 0.
                        int dy = myLocation[1] - thisLocation[1] + scrollView.getScrollY();
                        if (dy < 0)
                            dy = 0;
                        scrollView.scrollTo(0, dy);
                        }
                    }
                });
            }

        }

    }

    /**
     * Sends the row count twice: as EventData under the component's name, and as RequestParams2
     * keyed by an action name, or by the component's own name when no action has one.
     */
    private void publishResult() {
        String actionName = getModel().getName();
        int count = adapter.getItemCount();

        // publish the count under this component's name; an empty list is sent as null
        EventData myOwnData = new EventData(getModel().getName());
        myOwnData.put2("key", count == 0 ? null : count);
        dispatcher.post(myOwnData);
        // the last action with a name receives the count
        if (!CommonUtils.isEmptyCollection(getModel().getActions())) {
            for (Component c : getModel().getActions()) {
                if (!TextUtils.isEmpty(c.getName())) {
                    actionName = c.getName();
                }
            }
        }

        RequestParams2 result = new RequestParams2();
        result.add(actionName, count);

        // post the result
        getEventBus().post(result);
    }

}
