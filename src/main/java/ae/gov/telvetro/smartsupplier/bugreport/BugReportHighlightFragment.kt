/*
 * Shows a dialog as wide as the screen where the user marks up a screenshot, then hands the
 * marked-up image back to the caller. newInstance puts the image bytes into the arguments, and
 * onViewCreated decodes them into the PaintView and wires up the colour swatches, undo, close and
 * Done. PaintView reports each change to its shape list through onShapesChanged, which turns the
 * undo button on or off. Done captures the PaintView as a bitmap and passes it to the listener
 * from setListener, then closes the dialog.
 */
package ae.gov.telvetro.smartsupplier.bugreport

import ae.gov.telvetro.smartsupplier.ViewIds
import ae.gov.telvetro.smartsupplier.customviews.paint.PaintView
import ae.gov.telvetro.smartsupplier.customviews.paint.pojo.DrawShape
import ae.gov.telvetro.ui.ViewCapture
import ae.gov.telvetro.utils.BitmapUtils
import ae.belvatro.smartsupplier.R
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

class BugReportHighlightFragment : DialogFragment(),
    PaintView.OnDrawListener {

    /**
     * Passed to the PaintView once in onViewCreated, so every colour draws at this width.
     */
    private val strokeWidth = 30
    /**
     * Set through setListener. If it is unset when Done is tapped, no bitmap is delivered and the
     * dialog just closes.
     */
    private lateinit var listener:HighlightListener

    /**
     * Implemented by the caller and delivered the captured PaintView image when Done is tapped.
     */
    interface HighlightListener {
        fun onBitmapReady(b:Bitmap?)
    }

    /*
            Disables undo when the shape list is empty
     */


    private fun updateUndoState(list:ArrayList<DrawShape>?){
        // Only an empty, non-null list disables undo; a null list or one with shapes enables it,
        // so undoing the last shape greys the button out.
        if(list !=null && list.size==0){
            requireView().findViewById<AppCompatImageButton>(ViewIds.undo).isEnabled = false

        } else {
            requireView().findViewById<AppCompatImageButton>(ViewIds.undo).isEnabled = true
        }
    }

    /**
     * PaintView calls this whenever its shapes change, which keeps the undo button in step with
     * the drawing.
     */
    override fun onShapesChanged(list: ArrayList<DrawShape>?) {
       updateUndoState(list)
    }

    /**
     * Size changes need no handling here; the body exists only to satisfy OnDrawListener.
     */
    override fun onSizeChanged(
        w: Int,
        h: Int
    ) {


    }





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val inflateView = inflater.inflate(R.layout.frag_bug_reporting_hightlight_details, container)
        return inflateView
    }

    /**
     * Returns the display width in pixels; with a null activity the Point stays at 0,0 and 0 is
     * returned.
     */
    fun getScreenWidth(activity: FragmentActivity?): Int {
        val size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size)
        return size.x
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; width is the screen width and
        // height fills the parent.
        dialog?.window?.setLayout(getScreenWidth(activity), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was built without arguments, so it must be created through
        // newInstance.
        val arguments:Bundle=this.arguments!!
        // Reads the key that newInstance writes; if decoding yields null, the PaintView gets no
        // background bitmap.
        val b= BitmapUtils.decodeBytes(arguments.getByteArray("BYTEARRAY"))

        val paintView = view.findViewById<PaintView>(R.id.paintView)
        // Starts in green to match the green swatch; stroke and text colour are always set
        // together.
        paintView.apply {
            setColorFromRes(R.color.paint_green)
            setTextColorFromRes(R.color.paint_green)
            setStrokeWidth(this@BugReportHighlightFragment.strokeWidth)
            setOnDrawListener(this@BugReportHighlightFragment)
            if(b!=null)
                setBitmap(b)
        }

        // Each swatch sets both the stroke and the text colour, so text and lines share one
        // colour.
        requireView().findViewById<View>(ViewIds.paint_green).setOnClickListener {
            paintView.setColorFromRes(R.color.paint_green)
            paintView.setTextColorFromRes(R.color.paint_green)

        }
        requireView().findViewById<View>(ViewIds.paint_red).setOnClickListener {
            paintView.setColorFromRes(R.color.paint_red)
            paintView.setTextColorFromRes(R.color.paint_red)
        }
        requireView().findViewById<View>(ViewIds.paint_yellow).setOnClickListener {
            paintView.setColorFromRes(R.color.paint_yellow)
            paintView.setTextColorFromRes(R.color.paint_yellow)
        }

        requireView().findViewById<View>(ViewIds.paint_pink).setOnClickListener {
            paintView.setColorFromRes(R.color.paint_pink)
            paintView.setTextColorFromRes(R.color.paint_pink)
        }
        // Undo changes the PaintView's shapes, and the new list comes back through
        // onShapesChanged.
        requireView().findViewById<AppCompatImageButton>(ViewIds.undo).setOnClickListener {
           paintView.undo()
        }
        requireView().findViewById<AppCompatImageButton>(ViewIds.close).setOnClickListener {
           dialog?.dismiss()
        }
        requireView().findViewById<AppCompatButton>(ViewIds.doneBtn).setOnClickListener {
           submitDrawing()
        }


    }

    fun submitDrawing() {
        // The isInitialized check avoids an exception when no listener was set; dismiss runs
        // either way.
        if (::listener.isInitialized)
            listener.onBitmapReady(ViewCapture.toBitmap(requireView().findViewById<PaintView>(ViewIds.paintView)))
        dismiss()

    }

    fun setListener(listener: HighlightListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Stores the raw image bytes under "BYTEARRAY", the key that onViewCreated reads back.
         */
        fun newInstance(bs:ByteArray):BugReportHighlightFragment{
            val fr=BugReportHighlightFragment();
            val args=Bundle()
            args.putByteArray("BYTEARRAY",bs)
            fr.arguments=args
            return fr
        }

    }




    override fun onDestroyView() {
        super.onDestroyView()
    }
}
