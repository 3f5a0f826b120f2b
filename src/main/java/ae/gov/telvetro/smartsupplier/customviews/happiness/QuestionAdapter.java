/*
 * Shows survey questions as rows, each with happy, neutral and sad buttons, and records the chosen
 * mood per question id in a map that callers read through getAnswers. Rows are built once with the
 * adapter as click listener on the three buttons. Binding sets the text by locale, restores the
 * stored selection and tags each button with its holder so onClick can reach the row's question. A
 * click toggles the answer, and clearAnswers empties the map and rebinds every row.
 */
package ae.gov.telvetro.smartsupplier.customviews.happiness;

import ae.gov.telvetro.happiness.Mood;
import ae.gov.telvetro.p.a.questions.model.Question;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.belvatro.smartsupplier.R;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.c_2;

import java.util.HashMap;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> implements View.OnClickListener {

    private List<Question> questions;
    /**
     * Keyed by question id, so questions sharing an id share one answer; a missing key means no
     * answer yet.
     */
    private HashMap<String, Mood> answers = new HashMap<>();

    /**
     * Keeps the given list itself rather than a copy; binding and getItemCount read it directly.
     */
    QuestionAdapter(List<Question> questions) {
        this.questions = questions;
    }


    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        Question question = questions.get(position);
        if (LocaleUtils2.isArabic())
            holder.questionText.setText(question.getNameAr());
        else
            holder.questionText.setText(question.getNameEn());
        // Holders are recycled, so every button's state is reset here, or a row would keep showing
        // the selection of the question it showed before.
        if(answers.get(question.getQuestionId())==null) {
            holder.happyButton.setSelected(false);
            holder.neutralButton.setSelected(false);
            holder.sadButton.setSelected(false);
        } else{
            applySelection(holder, answers.get(question.getQuestionId()));
        }
        // The tag lets onClick find this row's holder and, through holder.question, the question
        // the button belongs to.
        holder.happyButton.setTag(holder);
        holder.neutralButton.setTag(holder);
        holder.sadButton.setTag(holder);

        holder.question = question;
    }

    void clearAnswers(){
        this.answers.clear();
        // Rebinding every row sends each through the no-answer branch, so all buttons show
        // unselected.
        notifyDataSetChanged();
    }

    HashMap<String, Mood> getAnswers() {
        // Returns the live map, so later clicks keep changing what the caller holds.
        return answers;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_row, parent, false);
        // registers this adapter as click listener on each mood button
        c_2.w(v.findViewById(R.id.img_happy), this);
        c_2.w(v.findViewById(R.id.img_normal), this);
        c_2.w(v.findViewById(R.id.img_sad), this);
        return new QuestionHolder(v);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onClick(View view) {
        // Read before the buttons are cleared, because pressing the already selected button takes
        // the answer back. With HAPPY stored, pressing happy clears all three buttons and removes
        // the answer, while pressing sad selects sad and replaces HAPPY with NOT_HAPPY.
        boolean isSelected = view.isSelected();
        QuestionHolder holder = (QuestionHolder) view.getTag();
        holder.happyButton.setSelected(false);
        holder.neutralButton.setSelected(false);
        holder.sadButton.setSelected(false);
        if (isSelected) {
            answers.remove(holder.question.getQuestionId());
        } else {
            view.setSelected(true);
            switch (view.getId()) {
                case R.id.img_happy: {
                    answers.put(holder.question.getQuestionId(), Mood.HAPPY);
                    break;
                }
                case R.id.img_normal: {
                    answers.put(holder.question.getQuestionId(), Mood.NEUTRAL);
                    break;
                }
                case R.id.img_sad: {
                    answers.put(holder.question.getQuestionId(), Mood.NOT_HAPPY);
                    break;
                }
            }
        }
    }
    /**
     * Clears all three first so at most one button shows as selected.
     */
    private void applySelection(QuestionHolder holder, Mood value) {
        holder.happyButton.setSelected(false);
        holder.neutralButton.setSelected(false);
        holder.sadButton.setSelected(false);
        switch (value) {
            case HAPPY:
                holder.happyButton.setSelected(true);
                break;
            case NEUTRAL:
                holder.neutralButton.setSelected(true);
                break;
            case NOT_HAPPY:
                holder.sadButton.setSelected(true);
                break;
        }
    }

    public class QuestionHolder extends RecyclerView.ViewHolder {
        TextView questionText;
        ImageButton happyButton, neutralButton, sadButton;
        Question question;

        public QuestionHolder(View itemView) {
            super(itemView);

            questionText = (TextView) itemView.findViewById(R.id.questionText);
            happyButton = (ImageButton) itemView.findViewById(R.id.img_happy);
            neutralButton = (ImageButton) itemView.findViewById(R.id.img_normal);
            sadButton = (ImageButton) itemView.findViewById(R.id.img_sad);
            // Tints each background with the primary color; SRC_IN keeps the drawable's shape and
            // replaces its color.
            happyButton.getBackground().setColorFilter(itemView.getContext().getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);
            neutralButton.getBackground().setColorFilter(itemView.getContext().getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);
            sadButton.getBackground().setColorFilter(itemView.getContext().getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        }
    }
}
