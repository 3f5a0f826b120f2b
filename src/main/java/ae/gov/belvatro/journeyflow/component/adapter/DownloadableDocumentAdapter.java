/*
 * Shows document entries as rows with a title, a detail, a sub-detail and a status colour. Tapping
 * a row calls openDocument. For an entry with a blank URL, it posts the entry's name/value pair on
 * the bus as an Outcome titled with the session name. Otherwise it shows a loader, fetches the
 * file through the ServiceCallLoader created in the constructor, hides the loader in the callback
 * and opens the file when the result code is 1. filter ignores its argument and returns the stored
 * list.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.VeilRecyclerBaseBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.ServiceCallLoader;
import ae.gov.belvatro.journeyflow.component.info.DocumentItem;
import ae.gov.belvatro.journeyflow.component.info.Status;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.FileUtils;

import com.squareup.otto.Bus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class DownloadableDocumentAdapter implements ListAdapter {
    private Context context;
    private ArrayList<DocumentItem> downloads;
    /**
     * This loader is built once from the bus and returned by getItemHelper. openDocument fetches
     * through getItemHelper, so all downloads share this instance.
     */
    private ServiceCallLoader downloader;
    private Component session;
    private Bus listener;

    @Override
    public ArrayList<DocumentItem> getItems() {
        return downloads;
    }

    @Override
    public Class<DocumentItem[]> getArrayType() {
        return DocumentItem[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.documents_row_cell;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_big;
    }

    public DownloadableDocumentAdapter(Context context, Component session, ArrayList<DocumentItem> documents, Bus listener) {
        this.context = context;
        this.downloads = documents;
        this.listener = listener;
        this.session = session;
        this.downloader = new ServiceCallLoader(listener);
    }

    private void openDocument(DocumentItem item) {
        // An entry with no URL is treated as a plain choice and posted as a result. It is not
        // downloaded.
        if(CommonUtils.isBlank(item.getUrl())){
            Outcome outcome = new Outcome();
            RequestParams2 nextSessionData = new RequestParams2();
            nextSessionData.add(item.getName(), item.getValue());
            outcome.setTitle(session.getName());
            outcome.setResult(nextSessionData);
            listener.post(outcome);
        } else {
            // SHOW_LOADER is posted before the service call. The callback posts HIDE_LOADER first
            // for every message, so the loader is hidden whatever the result code is.
            listener.post(ActionTrigger.SHOW_LOADER);
            getItemHelper().callService(item.getUrl(),item.getDocumentName() , new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    listener.post(ActionTrigger.HIDE_LOADER);
                    // A result code of 1 means msg.obj holds the downloaded File, and the cast
                    // throws if it does not. Any other code only hides the loader.
                    if (msg.what == 1) {
                        File response = (File) msg.obj;
                        try {
                            FileUtils.openFile(context, response.getPath());
                        } catch (ActivityNotFoundException exp) {
                            // no application available to open the file
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public ArrayList<DocumentItem> filter(String filter) {
        // The query is ignored. The stored list itself is returned, so changes the caller makes to
        // it also change the adapter's items.
        return downloads;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // raw interface entry point, forwards to the typed binder
        bindItem((DownloadableDocumentViewHolder) holder, (DocumentItem) item);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void setChecked(boolean checked, boolean selected, int position) {

    }

    @Override
    public void replaceItems(ArrayList items, boolean clearAll) {
        if(clearAll){
            this.downloads.clear();
        }
        this.downloads.addAll(items);
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setColumnCount(int count) {

    }

    @Override
    public DownloadableDocumentViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View gridRow = LayoutInflater.from(context).inflate(LayoutIds.documents_row_cell, parent, false);
        VeilRecyclerBaseBinding detailsBinding = DataBindingUtil.bind(gridRow);
        DownloadableDocumentViewHolder detailsHolder = new DownloadableDocumentViewHolder(detailsBinding);
        return detailsHolder;
    }

    public void bindItem(final DownloadableDocumentViewHolder holder, final DocumentItem item) {
        final DownloadableDocumentViewHolder viewHolder = (DownloadableDocumentViewHolder) holder;
        viewHolder.binding.nameView.setText(item.getTitle());
        viewHolder.binding.descriptionView.setText(item.getSubDetail());
        viewHolder.binding.phoneView.setText(item.getDetail());
        viewHolder.binding.phoneView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        // Only EXPIRED gets the expired colour. Any other status, including null, gets the granted
        // colour. Both the status bar and the description text are set on every bind so that
        // recycled rows do not keep the previous item's colour.
        if(item.getStatus() == Status.EXPIRED) {
            int expiredColor = context.getResources().getColor(ColorIds.journey_color_expired);
            viewHolder.binding.statusView.setBackgroundColor(expiredColor);
            viewHolder.binding.descriptionView.setTextColor(expiredColor);
        } else {
            int grantedColor = context.getResources().getColor(ColorIds.journey_color_granted);
            viewHolder.binding.statusView.setBackgroundColor(grantedColor);
            viewHolder.binding.descriptionView.setTextColor(grantedColor);
        }

        // The listener is reassigned on each bind so the tap opens this row's item.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocument(item);
            }
        });
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }



    @Override
    public ServiceCallLoader getItemHelper() {
        return downloader;
    }

    /**
     * Holds the row's data binding so bindItem can reach the name, detail and status views.
     */
    class DownloadableDocumentViewHolder  extends RecyclerView.ViewHolder {
        VeilRecyclerBaseBinding binding;

        DownloadableDocumentViewHolder(VeilRecyclerBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
