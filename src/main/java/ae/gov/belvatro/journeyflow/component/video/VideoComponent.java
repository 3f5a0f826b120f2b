/*
 * Shows a video area whose tap hands the model's value, as a URL, to an external video player
 * through a view intent. The constructor sets up the click, then applies the initial event state
 * with a null event.
 */
package ae.gov.belvatro.journeyflow.component.video;

import app.resources.R;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * A Journey flow video component
 */
public class VideoComponent extends BaseComponent implements Viewable {
    public VideoComponent(Context context,
                          ViewGroup parent,
                          Component component,
                          Bus eventBus) {
        super(context, parent, component, eventBus);
        setupVideo();
        receiveDependencyFromComponents(null);

    }

    public void setupVideo() {

        final VideoView videoView = (VideoView)getView().findViewById(R.id.videoView);

        String url = this.getModel().getValue();
        InstrumentationCallbacks.setOnClickListenerCalled(videoView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // setDataAndType replaces the data given to the constructor and adds the video
                // MIME type, so the intent resolves to apps that handle video.
                intent.setDataAndType(Uri.parse(url), "video/*");
                getContext().startActivity(intent);}
        });

    }
    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Bus events and the constructor's null call both go through the base class's applyEvent.
        applyEvent(eventData);
    }




    @Override
    public int getLayoutResId() {
        return R.layout.video_component;
    }
}
