/*
 * Lists the attachments of one inbox item under skeleton placeholders and opens whichever
 * attachment is tapped. onViewCreated reads the "ITEM" argument and binds an empty adapter. It
 * veils the list and observes the item details from InboxViewModel. When details arrive, it
 * unveils the list and either fills the adapter or shows the empty view. A tap calls onItemClick,
 * which fetches the attachment by its fileId, decodes the Base64 payload, writes the bytes through
 * FileStorage and passes the resulting path to FileUtils.openFile. Click positions index into the
 * same adapter list that the details observer fills, so taps only resolve once rows exist.
 */
package ae.gov.telvetro.smartsupplier.inbox

import ae.gov.telvetro.smartsupplier.ViewIds
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment
import ae.gov.telvetro.smartsupplier.model.InboxAttachment
import ae.gov.telvetro.smartsupplier.model.InboxItem
import ae.gov.belvatro.journeyflow.utils.FileStorage
import ae.gov.belvatro.journeyflow.utils.FileUtils
import ae.belvatro.smartsupplier.R
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.androidveil.VeilRecyclerFrameView
import java.io.File

class InboxAttachmentFragment : BaseFragment(), AttachmentAdapter.OnItemClickListener {


    private var inboxItem: InboxItem? = null
    lateinit var adapter: AttachmentAdapter
    lateinit var viewModel: InboxViewModel
    /**
     * The position is looked up in adapter.items, so it refers to a row added by the details
     * observer. Progress stays shown until the attachment request emits non-null data.
     */
    override fun onItemClick(position: Int) {
        showProgress()
        viewModel.getAttachment(
            adapter.items.get(
                position
            ).fileId
        ).observe(
            viewLifecycleOwner, { data ->
                if (data != null) {
                    hideProgress()
                    val base64 = data.fileData
                    if (base64 != null) {
                        val bytesValue = Base64.decode(base64, Base64.DEFAULT)
                        // Only the last path segment is kept, so a name like "docs/a.pdf" is
                        // stored as "a.pdf". The same name is then used to look the file back up.
                        val fileName = File(data.fileName).name
                        FileStorage.writeBytes(context, fileName, bytesValue)
                        val filePath = FileStorage.getFilePath(context, fileName)
                        val pdfFile = File(filePath)

                        try {
                            FileUtils.openFile(activity, pdfFile.path)
                        } catch (e: ActivityNotFoundException) {

                        }

                    }

                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Removes the placeholders if the fragment stops before the details request has emitted.
        requireView().findViewById<VeilRecyclerFrameView>(ViewIds.veilRecyclerView).unVeil()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
        inboxItem = arguments!!.getParcelable("ITEM")
        viewModel = ViewModelProviders.of(this).get(InboxViewModel::class.java)
        val mutStr = ArrayList<InboxAttachment>()
        adapter = AttachmentAdapter(mutStr, this)

        // veilRecyclerView
        val veilRecyclerView = view.findViewById<VeilRecyclerFrameView>(ViewIds.veilRecyclerView)
        veilRecyclerView.setVeilLayout(R.layout.inbox_attachment_item)
        veilRecyclerView.setAdapter(adapter)
        veilRecyclerView.setLayoutManager(LinearLayoutManager(activity))
        // Ten skeleton rows stand in until the details observer calls unVeil.
        veilRecyclerView.addVeiledItems(10)

        viewModel.getItemDetails(inboxItem!!.notificationId,inboxItem!!.itemKey)
            .observe(viewLifecycleOwner, {
                if (it != null) {
                    veilRecyclerView.unVeil()


                    if (it.size > 0) {
                        // Rows are appended to the adapter's existing list, and refresh() is
                        // called so the list redraws them.
                        adapter.items.addAll(it.toMutableList())
                        adapter.refresh()
                        val empty = requireView().findViewById<View>(ViewIds.empty)
                        empty.visibility = View.GONE
                    } else {
                        val empty = requireView().findViewById<View>(ViewIds.empty)

                        empty.visibility = View.VISIBLE
                    }

                }

            })



    }


    override fun getLayoutResId(): Int {
        return R.layout.inbox_attachment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
