/*
 * A slide-in feedback panel in which the user picks one of three moods, optionally rates listed
 * questions with moods, adds a comment and a mobile number, and then submits everything through
 * HappinessSubmitter. onFinishInflate looks up the child views, passes them with this listener to
 * c_2.w, tints them, and starts an asynchronous question load that fills the RecyclerView adapter.
 * onClick drives the flow: a meter button records the mood and opens the questions layout, the
 * finish button shows the thank-you layout and submits, and hide resets the panel to the rating
 * layout. show and hide work on a reveal view supplied from outside, so setRevealView must be
 * called first; they share isVisible and mAnimator.
 */
package ae.gov.telvetro.smartsupplier.customviews.happiness;

import ae.gov.telvetro.happiness.Mood;
import ae.gov.telvetro.p.a.questions.answer.BeatAnswer;
import ae.gov.telvetro.p.a.questions.model.Question;
import ae.gov.telvetro.smartsupplier.customviews.happiness.model.HappinessResponse;
import ae.gov.telvetro.smartsupplier.customviews.happiness.submission.HappinessSubmitter;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.belvatro.smartsupplier.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.c_2;

import e.a.a.b_2;
import e.a.a.d_2;

import io.codetail.widget.RevealFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, so one onClick switch keyed on view id handles every control
 * given this listener in onFinishInflate.
 */
public class HappinessMeterView extends LinearLayout implements  View.OnClickListener {

    Context context;

    public HappinessMeterView(Context context) { super(context);
        this.context = context;}
    public HappinessMeterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public HappinessMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Animated form; the result tells whether the panel went from not visible to visible.
     */
    public boolean show() {
        return show(true);
    }

    /**
     * Returns false and changes nothing while revealView is VISIBLE. revealView must already be
     * set and must be a RevealFrameLayout with at least one child, or this throws.
     */
    public boolean show(boolean animate){
        if(revealView.getVisibility() == View.VISIBLE)
            return false;

        // A running animation is cancelled before mAnimator is replaced, so two animations never
        // drive the same target.
        if(mAnimator!=null && mAnimator.isRunning())
            mAnimator.cancel();

        View target = ((RevealFrameLayout) revealView).getChildAt(0);
        // Origin x is 1.5 times the child's horizontal midpoint and origin y is its bottom edge.
        // For a child spanning x 0..400, width is 200 and cx is 300.
        int width = (target.getLeft() + target.getRight()) / 2;
        int cx = width + width / 2;
        int cy = target.getBottom();
        // The radius is the child's diagonal. For a 400 by 300 child, hypo gives 500.
        float finalRadius = hypo(target.getWidth(),target.getHeight());

        // The view becomes visible before the animation starts, so the growing area is drawn from
        // its first frame.
        revealView.setVisibility(View.VISIBLE);
        mAnimator = d_2.a(target, cx, cy, 0,finalRadius);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(300);
        mAnimator.start();
        isVisible = true;
        return true;
    }

    public boolean hide() {
        return hide(true);
    }
    /**
     * Returns false when revealView is already GONE. isVisible is cleared before the
     * running-animator check, so a call refused for that reason still marks the panel as hidden.
     */
    public boolean hide(boolean animate){
        if(revealView.getVisibility() == View.GONE)
            return false;

        isVisible = false;
        if (mAnimator!=null && mAnimator.isRunning())
            return false;

        // This branch runs only when an earlier show created mAnimator. Otherwise the else branch
        // below resets the panel at once.
        if (animate && mAnimator!=null) {
            mAnimator = mAnimator.b();
            mAnimator.a(new b_2.a_2() {
                @Override
                public void a() {

                }

                @Override
                public void b() {
                    // The panel goes back to the rating layout, so the next show starts at the
                    // mood step rather than at questions or thank-you.
                    layoutRate.setVisibility(VISIBLE);
                    layoutThankYou.setVisibility(GONE);
                    layoutQuestions.setVisibility(GONE);

                    revealView.setVisibility(View.INVISIBLE);



                    // After 100 ms the panel becomes GONE only if isVisible is still false. A show
                    // in between sets isVisible true, and the view stays.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isVisible)
                                revealView.setVisibility(View.GONE);
                        }
                    }, 100);

                }

                @Override
                public void c() {

                }

                @Override
                public void d() {

                }
            });
            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.setDuration(300);
            mAnimator.start();
        }
        else {
            // Same reset as the animated callback, applied immediately.
            layoutRate.setVisibility(View.VISIBLE);
            layoutThankYou.setVisibility(GONE);
            layoutQuestions.setVisibility(View.GONE);
            revealView.setVisibility(View.INVISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isVisible)
                        revealView.setVisibility(View.GONE);
                }
            }, 100);
        }

        return true;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate){

        // isVisible is flipped first, and the new value picks the show or the hide call.
        isVisible = !isVisible;

        if(isVisible)
            show(animate);
        else
            hide(animate);

    }

    /**
     * Pythagorean length of a width by height box. For example, 3 and 4 give 5.
     */
    static float hypo(int width, int height) {
        return (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
    }

    private ImageView imageViewThisApp;
    private TextView textViewThisApp;

    private TextView textViewService;
    private ImageView imageViewService;

    private LinearLayout layoutService;
    private LinearLayout layoutSegment;
    private LinearLayout layoutRate;

    private View revealView;

    /**
     * Shared by show, hide, toggle and the delayed GONE runnables.
     */
    private boolean isVisible = false;

    View buttonFinish;
    View layoutQuestions;
    View layoutThankYou;

    View viewComments;
    View viewQuestions;

    View buttonTellUs;
    View buttonBack;

    /**
     * Set by setMeterMode before updateVote and showThankYou read it. A switch on a null enum
     * value throws a NullPointerException.
     */
    Mood selectedVote;
    private View viewHappy, viewNormal, viewSad;
    private EditText editTextComment;
    private EditText editTextMobile;

    RecyclerView questionListView;
    /**
     * Stays null until registerApplication reports success.
     */
    List<Question> questions;
    QuestionAdapter questionsAdapter;

    public enum FeedbackMode {SERVICE, THIS_APP};
    /**
     * Starting at THIS_APP matters because setFeedBackThisApp returns early on an unchanged mode.
     * The initial setService call therefore leaves the label colours as the layout defines them.
     */
    private FeedbackMode feedbackMode = FeedbackMode.THIS_APP;
    /**
     * Sent as the response's question id when not null.
     */
    private String serviceName;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview, view lookups, tinting and the network setup are skipped.
        if (isInEditMode())
            return;

        layoutSegment = (LinearLayout) findViewById(R.id.layoutSegment);
        layoutService = (LinearLayout) findViewById(R.id.layoutService);
        layoutRate = (LinearLayout) findViewById(R.id.layoutRate);

        imageViewService = (ImageView) findViewById(R.id.imageViewServiceIcon);
        imageViewThisApp = (ImageView) findViewById(R.id.imageViewThisApp);

        textViewService = (TextView) findViewById(R.id.textViewServiceName);
        textViewThisApp = (TextView) findViewById(R.id.textViewThisApp);

        questionListView = (RecyclerView) findViewById(R.id.questions_recycler_view);
        // LinearLayoutManager lays the question rows out in a vertical list by default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        questionListView.setLayoutManager(linearLayoutManager);

        questionListView.setHasFixedSize(true);

        c_2.w(textViewService,this);
        c_2.w(textViewThisApp, this);


        layoutQuestions = findViewById(R.id.layout_questions);
        layoutThankYou = findViewById(R.id.layoutThankYou);

        // Only the rating layout starts visible, with the questions list shown rather than the
        // comments inside the questions layout.
        layoutQuestions.setVisibility(View.GONE);
        layoutThankYou.setVisibility(View.GONE);

        viewQuestions = findViewById(R.id.questions_view);
        viewComments = findViewById(R.id.comments_view);

        viewQuestions.setVisibility(View.VISIBLE);
        viewComments.setVisibility(View.GONE);

        c_2.w(findViewById(R.id.buttonFinish), this);

        buttonTellUs = findViewById(R.id.textViewTellUs);
        c_2.w(buttonTellUs, this);
        buttonBack = findViewById(R.id.buttonBack);
        c_2.w(buttonBack, this);
        buttonBack.setVisibility(View.GONE);

        // SRC_IN keeps the background's shape and replaces its colour with primaryColor.
        c_2.w(findViewById(R.id.buttonMeterOne), this);
        ((ImageButton) findViewById(R.id.buttonMeterOne)).getBackground().setColorFilter(this.getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);

        c_2.w(findViewById(R.id.buttonMeterTwo), this);
        ((ImageButton) findViewById(R.id.buttonMeterTwo)).getBackground().setColorFilter(this.getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);

        c_2.w(findViewById(R.id.buttonMeterThree), this);
        ((ImageButton) findViewById(R.id.buttonMeterThree)).getBackground().setColorFilter(this.getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);

        c_2.w(findViewById(R.id.buttonFeedback), this);

        // Starts in app-only mode with the service segment hidden until setService(String) is
        // called.
        setService();

        editTextComment = (EditText) layoutQuestions.findViewById(R.id.editTextComment);
        editTextMobile = (EditText) layoutQuestions.findViewById(R.id.editTextMobile);

        buttonFinish = (View) layoutQuestions.findViewById(R.id.buttonFinish);

        // The three face views inside the questions layout reuse the meter moods. Clicking them
        // changes only the selected face.
        viewHappy = (View) layoutQuestions.findViewById(R.id.img_happy);
        viewHappy.getBackground().setColorFilter(getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);

        c_2.w(viewHappy, this);

        viewNormal = (View) layoutQuestions.findViewById(R.id.img_normal);
        viewNormal.getBackground().setColorFilter(getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        c_2.w(viewNormal, this);

        viewSad = (View) layoutQuestions.findViewById(R.id.img_sad);
        viewSad.getBackground().setColorFilter(getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        c_2.w(viewSad, this);


        // The submitter must exist before loadQuestions, which calls it straight away.
        happinessLogicLayer = new HappinessSubmitter(this.getContext());

        loadQuestions();

        makeDark(buttonBack);
        makeDark(buttonTellUs);
        makeTextDark((TextView)buttonFinish);

        layoutQuestions.findViewById(R.id.viewFinish).getBackground().setColorFilter(getResources().getColor(R.color.mdubai_happiness_color_dark), PorterDuff.Mode.SRC_IN);
        setUserPhoneNumer();
        final Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(), "gotham_book.ttf");
        // Whenever the text becomes shorter than DEFAULT_NUM, the text is restored to DEFAULT_NUM
        // with the cursor at its end. Setting the text inside afterTextChanged fires the watcher
        // again, but the lengths are then equal, so the loop stops.
        editTextMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().length()<DEFAULT_NUM.length()) {
                    editTextMobile.setText(DEFAULT_NUM);
                    editTextMobile.setSelection(DEFAULT_NUM.length());

                }
            }


        });
        // The listener given to c_2.x restores DEFAULT_NUM and applies the book typeface when the
        // field gains focus holding no more characters than DEFAULT_NUM.
        c_2.x(editTextMobile, new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if (editTextMobile.getText().length()<= DEFAULT_NUM.length()) {
                        editTextMobile.setText(DEFAULT_NUM);
                        editTextMobile.setTypeface(typeface);

                    }
                }
            }
        });

        // Filters run in array order, so mobileFilter sees each insertion before the 25-character
        // cap trims it.
        editTextMobile.setFilters(new InputFilter[]{ mobileFilter,new InputFilter.LengthFilter(25) });

    }
    /**
     * Static, so every instance compares against the same value.
     */
    private static String DEFAULT_NUM = "";
    private void setUserPhoneNumer() {
        Typeface.createFromAsset(this.getContext().getAssets(), "gotham_book.ttf");
    }

    /**
     * Must be called before show, hide or toggle, which all read revealView without a null check.
     */
    public void setRevealView(View revealView) {
        this.revealView = revealView;
    }

    /**
     * Returns the panel to app-only feedback by dropping the segment background and hiding the
     * service option.
     */
    public void setService() {

        layoutSegment.setBackgroundResource(0);

        layoutService.setVisibility(View.GONE);
        setFeedBackThisApp(FeedbackMode.THIS_APP);

    }

    /**
     * mutate gives this drawable its own state, so the tint does not recolour other users of the
     * same resource. If the name resolves to no drawable, getDrawable fails before the null check.
     */
    public void setServiceIcon(String serviceIcon) {
        int id = AppUtils2.getDrawableId(getContext(), serviceIcon);
        Drawable imageDrawable = getResources().getDrawable(id);

        if (imageDrawable!=null) {
            Drawable wrapper = imageDrawable.mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTint(wrapper, getResources().getColor(R.color.primaryColor));
        }
        imageViewService.setImageDrawable(imageDrawable);
    }

    /**
     * A non-null name shows the two-option segment and selects the service. A null name reverts to
     * app-only mode. Either way the name is kept for the submission.
     */
    public void setService(String serviceName) {

        if (serviceName != null) {

            Drawable drawable = getContext().getResources().getDrawable(R.drawable.segment_control);
            layoutSegment.setBackground(drawable);
            layoutService.setVisibility(View.VISIBLE);
            textViewService.setText(serviceName);
            setFeedBackThisApp(FeedbackMode.SERVICE);
        }
        else
        {
            layoutSegment.setBackgroundResource(0);
            layoutService.setVisibility(View.GONE);
            setFeedBackThisApp(FeedbackMode.THIS_APP);
        }



        this.serviceName = serviceName;
    }

    /**
     * No-op when the mode is unchanged. Otherwise the chosen label gets primaryColor and the other
     * gets text_secondary.
     */
    private void setFeedBackThisApp(FeedbackMode feedbackMode) {

        if (this.feedbackMode == feedbackMode)
            return;

        this.feedbackMode = feedbackMode;
        if (feedbackMode == FeedbackMode.THIS_APP) {
            textViewThisApp.setTextColor(getResources().getColor(R.color.primaryColor));
            textViewService.setTextColor(getResources().getColor(R.color.text_secondary));

        } else {
            textViewThisApp.setTextColor(getResources().getColor(R.color.text_secondary));
            textViewService.setTextColor(getResources().getColor(R.color.primaryColor));
        }
    }

    /**
     * Shared between show and hide, so hide's animated path exists only after at least one show.
     */
    b_2 mAnimator;
    // A leading "+" is only accepted while the field is still empty
    InputFilter mobileFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning an empty string discards the insertion, and returning null keeps it
            // unchanged.
            if(source.toString().startsWith("+")&&source.toString().length()==1)
            {
                if(editTextMobile.getText().toString().startsWith("+") || editTextMobile.getText().toString().length()!=0)
                   return "";
            }

            return null;
        }
    };

    //APIS
    HappinessSubmitter happinessLogicLayer = null;

    /**
     * Runs asynchronously. On success the result is cast to Question[], wrapped in a fixed-size
     * list and given to a new adapter. On error, questions and questionsAdapter stay null, and
     * showQuestions and acknowledgeRating read them.
     */
    private void loadQuestions() {
        happinessLogicLayer.registerApplication(this.getContext(), new CallbackHandler(new CallbackResponse() {
            @Override
            public void onSuccess(Object success) {
                super.onSuccess(success);
                Question[] questionList = (Question[]) success;
                HappinessMeterView.this.questions = Arrays.asList(questionList);
                questionsAdapter = new QuestionAdapter(HappinessMeterView.this.questions);
                questionListView.setAdapter(questionsAdapter);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        }));
    }

    /**
     * Builds one response from the current UI state: the overall mood, serviceName when set, one
     * BeatAnswer per adapter answer, the comment and the mobile text.
     */
    private void acknowledgeRating(Mood rating) {
        HappinessResponse response = new HappinessResponse();
        response.setRating(rating);
        if (serviceName != null)
            response.setQuestionId(serviceName);

        List<BeatAnswer> items = new ArrayList<BeatAnswer>();
        if (questionsAdapter != null) {
            HashMap<String, Mood> ans = questionsAdapter.getAnswers();
            // Items follow HashMap iteration order, not question order. Answers {q1: HAPPY, q2:
            // NEUTRAL} produce two BeatAnswer items in an unspecified order.
            for (String key :
                    ans.keySet()) {
                BeatAnswer beatAnswer = new BeatAnswer();
                beatAnswer.setQuestionId(key);
                beatAnswer.setRating(ans.get(key));
                items.add(beatAnswer);
            }
        }

        // Under an Arabic locale the comment goes into remarks; otherwise it goes into the
        // question code field.
        if(LocaleUtils2.isArabic())
            response.setRemarks(editTextComment.getText().toString());
        else
            response.setQuestionCode(editTextComment.getText().toString());

        response.setAnswerText(editTextMobile.getText().toString());
        response.setItems(items);


        // Both callbacks are empty, so the thank-you layout stays shown whether or not submission
        // succeeds.
        happinessLogicLayer.submitResponse(response, new CallbackHandler(new CallbackResponse() {
            @Override
            public void onSuccess(Object success) {
            }

            @Override
            public void onError(Throwable error) {
            }
        }));
    }

    /**
     * Pressed and selected states use a mutated copy of the background, and the default state uses
     * the original. The view must have a background with a constant state.
     */
    private void makeDark(View v) {
        StateListDrawable states = new StateListDrawable();
        states.setExitFadeDuration(50);
        Drawable d1 = v.getBackground();
        d1.setColorFilter(getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        Drawable d2 = d1.getConstantState().newDrawable().mutate();
        d2.setColorFilter(getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        states.addState(new int[]{android.R.attr.state_pressed}, d2);
        states.addState(new int[]{android.R.attr.state_selected}, d2);
        states.addState(new int[]{}, d1);
        v.setBackground(states);
    }

    private void makeTextDark(TextView v) {
        // Index 2 of the relative compound drawables is the end drawable, and it must be a
        // LayerDrawable or the cast throws.
        LayerDrawable drawables = (LayerDrawable) v.getCompoundDrawablesRelative()[2];
        Drawable d1_o = drawables.mutate().getConstantState().newDrawable();
        Drawable d2_o = drawables.getConstantState().newDrawable().mutate();

        d1_o.setColorFilter(getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        // Normal state: a white 20-pixel circle under the primary-tinted icon. The pressed and
        // selected states below swap this to a primary circle under a white icon.
        ShapeDrawable circle1 = new ShapeDrawable(new OvalShape());
        circle1.setIntrinsicHeight(20);
        circle1.setIntrinsicWidth(20);
        circle1.getPaint().setColor(Color.WHITE);
        Drawable d1 = new LayerDrawable(
                new Drawable[]{circle1,d1_o });

        ShapeDrawable circle2 = new ShapeDrawable(new OvalShape());
        circle2.setIntrinsicHeight(20);
        circle2.setIntrinsicWidth(20);
        circle2.getPaint().setColor(getResources().getColor(R.color.primaryColor));
        d2_o.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable d2 = new LayerDrawable(
                new Drawable[]{circle2, d2_o});

        StateListDrawable states = new StateListDrawable();
        states.setExitFadeDuration(50);

        states.addState(new int[]{android.R.attr.state_pressed}, d2);
        states.addState(new int[]{android.R.attr.state_selected}, d2);
        states.addState(new int[]{}, d1);
        v.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, states, null);

        // A ColorStateList uses the first matching entry. A not-pressed view matches the first
        // entry and gets white text; a pressed one falls through to the empty set and gets
        // primaryColor.
        int[][] stateList = new int[][] {
                new int[] { -android.R.attr.state_pressed},
                new int[] {},
        };

        int[] colorList = new int[] { this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.primaryColor) };

        ColorStateList colorStateList = new ColorStateList(stateList, colorList);

        v.setTextColor(colorStateList);

    }

    /**
     * bQuestions is true only for the meter buttons on the rating layout. The face views inside
     * the questions layout change the highlighted mood without reopening questions.
     */
    private void setMeterMode(Mood mode, boolean bQuestions) {
        selectedVote = mode;
        updateVote();

        if (bQuestions)
        showQuestions();
    }

    /**
     * Switches between the question list and the comments view. The back button shows only on the
     * comments side, and "tell us" only on the questions side.
     */
    private void toggleQuestionsView() {

        if (viewQuestions.getVisibility() == View.VISIBLE) {
            buttonBack.setVisibility(View.VISIBLE);
            viewQuestions.setVisibility(View.GONE);
            viewComments.setVisibility(View.VISIBLE);
            buttonTellUs.setVisibility(View.GONE);
        } else {
            buttonBack.setVisibility(View.GONE);
            viewQuestions.setVisibility(View.VISIBLE);
            viewComments.setVisibility(View.GONE);
            buttonTellUs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layouts switch before submission, and the response reads the fields while they still
     * hold the user's input; hide clears them later.
     */
    private void showThankYou() {
        layoutRate.setVisibility(View.GONE);
        layoutQuestions.setVisibility(View.GONE);
        layoutThankYou.setVisibility(View.VISIBLE);
        acknowledgeRating(selectedVote);
    }

    /**
     * Previous answers and the comment are cleared so each pass starts fresh, while the mobile
     * field keeps its value.
     */
    private void showQuestions() {

        if (questionsAdapter != null)
            questionsAdapter.clearAnswers();

        editTextComment.setText(null);
        setUserPhoneNumer();
        // With no questions, the panel opens directly on the comments view and hides the "tell us"
        // link, because there is no list to come back to.
        if (CommonUtils.isEmptyCollection(questions)) {
            viewQuestions.setVisibility(View.GONE);
            viewComments.setVisibility(View.VISIBLE);
            buttonTellUs.setVisibility(View.GONE);
        } else {
            viewComments.setVisibility(View.GONE);
            viewQuestions.setVisibility(View.VISIBLE);
            buttonTellUs.setVisibility(View.VISIBLE);
        }

        layoutQuestions.setVisibility(View.VISIBLE);
        buttonBack.setVisibility(View.GONE);
        layoutThankYou.setVisibility(View.GONE);
        layoutRate.setVisibility(View.GONE);
        updateVote();
    }

    /**
     * Clearing all three faces first leaves exactly one selected, matching selectedVote.
     */
    private void updateVote() {

        viewHappy.setSelected(false);
        viewNormal.setSelected(false);
        viewSad.setSelected(false);


        switch (selectedVote) {

            case HAPPY:
                viewHappy.setSelected(true);
                break;
            case NEUTRAL:
                viewNormal.setSelected(true);
                break;
            case NOT_HAPPY:
                viewSad.setSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {

        switch(view.getId()) {

            case R.id.img_happy:
            case R.id.buttonMeterThree:
                // buttonMeterThree passes true and opens the questions, while img_happy passes
                // false. The other two cases follow the same pattern: Two maps to NEUTRAL and One
                // to NOT_HAPPY.
                setMeterMode(Mood.HAPPY, view.getId() != R.id.img_happy);
                break;

            case R.id.img_normal:
            case R.id.buttonMeterTwo:
                setMeterMode(Mood.NEUTRAL, view.getId() != R.id.img_normal);
                break;

            case R.id.img_sad:
            case R.id.buttonMeterOne:
                setMeterMode(Mood.NOT_HAPPY, view.getId() != R.id.img_sad);
                break;

            case R.id.buttonFinish:
                showThankYou();
                break;

            case R.id.textViewTellUs:
                toggleQuestionsView();
                break;

            case R.id.buttonBack:
                toggleQuestionsView();
                break;

            // The label taps change only the highlighted mode; serviceName keeps its value.
            case R.id.textViewThisApp:
                setFeedBackThisApp(FeedbackMode.THIS_APP);
                break;

            case R.id.textViewServiceName:
                setFeedBackThisApp(FeedbackMode.SERVICE);
                break;

        }

    }

}
