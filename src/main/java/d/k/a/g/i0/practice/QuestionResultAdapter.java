/*
 * Drives a RecyclerView of practice questions with four options each. Options show as HTML radio
 * labels, or as math views when the question's formula status is 1. Per-question state lives in
 * results, indexed in step with questions, where status 2 means unanswered. The static
 * chooseOptionN methods, reached through the Option listeners, record a choice, update the shared
 * counters, reset the per-answer timer and ask the host, cast to OldExam, to refresh its counts.
 * setShowAll switches the list between every question and only the unanswered ones.
 */
package d.k.a.g.i0.practice;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.career.Model.Options;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class QuestionResultAdapter extends RecyclerView.Adapter {

	/**
	 * Number of questions answered so far; each first choice adds one, whether it is correct or
	 * not.
	 */
	public int answeredCount;
	/**
	 * Background timer, started in the constructor, that adds one to elapsedSeconds each second.
	 */
	public final Timer timer;
	/**
	 * Seconds since the last recorded choice, or since construction. The timer thread writes it;
	 * the UI thread reads it and resets it to 0 when a choice is made.
	 */
	public long elapsedSeconds;
	/**
	 * Filtered list used when showAll is false. Only setShowAll rebuilds it, so a question
	 * answered while filtered stays listed until the next call.
	 */
	public final ArrayList<TExamQuestResult> unansweredQuestions;
	/**
	 * Full question list; its indexes also index results.
	 */
	public ArrayList<TExamQuestResult> questions;
	/**
	 * Change this through setShowAll so the filtered list is rebuilt to match.
	 */
	public boolean showAll = true;
	public final int examType;
	/**
	 * chooseOptionN casts this to OldExam, so the host must be that activity.
	 */
	public final ExamOwner host;
	/**
	 * Count of first choices whose text equals the question's answer.
	 */
	public int correctCount;
	/**
	 * Answer records parallel to questions, each holding a status (2 unanswered, 1 correct, 0
	 * wrong), the selected text and the time taken. This list must have at least as many entries
	 * as questions before any binding or filtering.
	 */
	public final ArrayList<ResultData_Model> results;

	// A choice is only taken while the question is unanswered (status 2); it then becomes 1 (correct) or 0 (wrong)
	public static void chooseOption1(final QuestionResultAdapter adapter, final TExamQuestResult question, final ViewHolder viewHolder, final ResultData_Model model) {
		if (model.getQ_status() == 2) {
			// The option's text itself is stored as the selection. Correctness is string equality
			// with the answer, so the answer must hold the exact option text.
			final String selected = question.getOptions().getOption1();
			// Highlighting locks the row at once; the status check above then stops any later
			// click on this record.
			adapter.highlightAnswer(viewHolder, 1);
			model.setSelected(selected);

			// Example: with options A, B, C, D and answer "B", choosing B sets status 1 and adds 1
			// to both counters. Choosing A sets status 0 and adds 1 to answeredCount only.
			if (selected.equals(question.getAnswer())) {
				adapter.correctCount += 1;
				adapter.answeredCount += 1;
				model.setQ_status(1);
			} else {
				adapter.answeredCount += 1;
				model.setQ_status(0);
			}

			// Time is measured between answers, not per visible question. Answers at 12 s and 20 s
			// after construction record 12 and then 8.
			model.setTime_taken(adapter.elapsedSeconds);
			adapter.elapsedSeconds = 0L;
			((OldExam) adapter.host).updateCountView();
		}
	}

	/**
	 * Same steps as chooseOption1 for the second option. The four methods differ only in the
	 * option text and highlight index they use, so a change to one belongs in all four.
	 */
	public static void chooseOption2(final QuestionResultAdapter adapter, final TExamQuestResult question, final ViewHolder viewHolder, final ResultData_Model model) {
		if (model.getQ_status() == 2) {
			final String selected = question.getOptions().getOption2();
			adapter.highlightAnswer(viewHolder, 2);
			model.setSelected(selected);

			if (selected.equals(question.getAnswer())) {
				adapter.correctCount += 1;
				adapter.answeredCount += 1;
				model.setQ_status(1);
			} else {
				adapter.answeredCount += 1;
				model.setQ_status(0);
			}

			model.setTime_taken(adapter.elapsedSeconds);
			adapter.elapsedSeconds = 0L;
			((OldExam) adapter.host).updateCountView();
		}
	}

	/**
	 * Same steps as chooseOption1 for the third option, highlighted as index 3.
	 */
	public static void chooseOption3(final QuestionResultAdapter adapter, final TExamQuestResult question, final ViewHolder viewHolder, final ResultData_Model model) {
		if (model.getQ_status() == 2) {
			final String selected = question.getOptions().getOption3();
			adapter.highlightAnswer(viewHolder, 3);
			model.setSelected(selected);

			if (selected.equals(question.getAnswer())) {
				adapter.correctCount += 1;
				adapter.answeredCount += 1;
				model.setQ_status(1);
			} else {
				adapter.answeredCount += 1;
				model.setQ_status(0);
			}

			model.setTime_taken(adapter.elapsedSeconds);
			adapter.elapsedSeconds = 0L;
			((OldExam) adapter.host).updateCountView();
		}
	}

	/**
	 * Same steps as chooseOption1 for the fourth option, highlighted as index 4.
	 */
	public static void chooseOption4(final QuestionResultAdapter adapter, final TExamQuestResult question, final ViewHolder viewHolder, final ResultData_Model model) {
		if (model.getQ_status() == 2) {
			final String selected = question.getOptions().getOption4();
			adapter.highlightAnswer(viewHolder, 4);
			model.setSelected(selected);

			if (selected.equals(question.getAnswer())) {
				adapter.correctCount += 1;
				adapter.answeredCount += 1;
				model.setQ_status(1);
			} else {
				adapter.answeredCount += 1;
				model.setQ_status(0);
			}

			model.setTime_taken(adapter.elapsedSeconds);
			adapter.elapsedSeconds = 0L;
			((OldExam) adapter.host).updateCountView();
		}
	}

	/**
	 * Binds one row in several steps. It resolves the adapter position to an index in questions
	 * and resets state left by a recycled row. It then shows the saved answer or enables input,
	 * fills text or math content and the optional image, and attaches click listeners only while
	 * the question is unanswered.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;

		// In filtered mode the position is mapped back to the question's index in the full list
		if (!showAll) {
			// Example: if only the questions at indexes 2 and 5 are unanswered, position 1 maps to
			// index 5 and the row is numbered 6. indexOf uses equals, so of two equal entries the
			// first index is taken.
			TExamQuestResult question = unansweredQuestions.get(position);
			position = questions.indexOf(question);
		}

		// Numbers are 1-based and come from the full-list index, so filtered rows keep their
		// original numbers.
		viewHolder.questionNo.setText(String.valueOf(position + 1));
		TExamQuestResult question = questions.get(position);
		ResultData_Model result = results.get(position);

		// Rows are recycled, so colours and checks from an earlier question are cleared before
		// this question's state is applied.
		viewHolder.option1Radio.setTextColor(Color.parseColor("#000000"));
		viewHolder.option2Radio.setTextColor(Color.parseColor("#000000"));
		viewHolder.option3Radio.setTextColor(Color.parseColor("#000000"));
		viewHolder.option4Radio.setTextColor(Color.parseColor("#000000"));

		viewHolder.mathOption1.setTextColor(Color.parseColor("#000000"));
		viewHolder.mathOption3.setTextColor(Color.parseColor("#000000"));
		viewHolder.mathOption2.setTextColor(Color.parseColor("#000000"));
		viewHolder.mathOption4.setTextColor(Color.parseColor("#000000"));

		viewHolder.option1Radio.setChecked(false);
		viewHolder.option2Radio.setChecked(false);
		viewHolder.option3Radio.setChecked(false);
		viewHolder.option4Radio.setChecked(false);

		if (result.getQ_status() != 2) {
			final String selectedOption = result.getSelected();
			final Options options = question.getOptions();
			// The saved text is matched back to an option number by comparing it with each option
			// in order, so the first of two identical options wins. No match gives 0, which locks
			// the row without marking any option.
			final int option = selectedOption.equals(options.getOption1()) ?
					1 :
					selectedOption.equals(options.getOption2()) ?
							2 :
							selectedOption.equals(options.getOption3()) ?
									3 :
									selectedOption.equals(options.getOption4()) ? 4 : 0;
			highlightAnswer(viewHolder, option);
		} else {
			// These calls undo what highlightAnswer did if this view last showed an answered
			// question.
			viewHolder.option1Layout.setClickable(true);
			viewHolder.option2Layout.setClickable(true);
			viewHolder.option3Layout.setClickable(true);
			viewHolder.option4Layout.setClickable(true);

			viewHolder.option1Radio.setEnabled(true);
			viewHolder.option2Radio.setEnabled(true);
			viewHolder.option3Radio.setEnabled(true);
			viewHolder.option4Radio.setEnabled(true);
		}

		// Formula questions show the question and options in math views and clear the radio
		// labels, so the option text appears only in the math views. Other questions hide the math
		// views and show HTML text.
		if (question.getFormula_status() == 1) {
			viewHolder.mathQuestion.setVisibility(View.VISIBLE);
			viewHolder.question.setVisibility(View.GONE);

			viewHolder.mathOption1.setVisibility(View.VISIBLE);
			viewHolder.mathOption2.setVisibility(View.VISIBLE);
			viewHolder.mathOption3.setVisibility(View.VISIBLE);
			viewHolder.mathOption4.setVisibility(View.VISIBLE);

			viewHolder.mathQuestion.setDisplayText(question.getQuestion());
			viewHolder.mathOption1.setDisplayText(question.getOptions().getOption1());
			viewHolder.mathOption2.setDisplayText(question.getOptions().getOption2());
			viewHolder.mathOption3.setDisplayText(question.getOptions().getOption3());
			viewHolder.mathOption4.setDisplayText(question.getOptions().getOption4());

			viewHolder.option1Radio.setText("");
			viewHolder.option2Radio.setText("");
			viewHolder.option3Radio.setText("");
			viewHolder.option4Radio.setText("");
		} else {
			viewHolder.mathQuestion.setVisibility(View.GONE);
			viewHolder.question.setVisibility(View.VISIBLE);

			viewHolder.mathOption1.setVisibility(View.GONE);
			viewHolder.mathOption2.setVisibility(View.GONE);
			viewHolder.mathOption3.setVisibility(View.GONE);
			viewHolder.mathOption4.setVisibility(View.GONE);

			// Html.fromHtml with flags exists from API 24; older devices use the one-argument
			// form.
			if (Build.VERSION.SDK_INT >= 24) {
				viewHolder.question.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
				viewHolder.option1Radio.setText(Html.fromHtml(question.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
				viewHolder.option2Radio.setText(Html.fromHtml(question.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
				viewHolder.option3Radio.setText(Html.fromHtml(question.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
				viewHolder.option4Radio.setText(Html.fromHtml(question.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
			} else {
				viewHolder.question.setText(Html.fromHtml(question.getQuestion()));
				viewHolder.option1Radio.setText(Html.fromHtml(question.getOptions().getOption1()));
				viewHolder.option2Radio.setText(Html.fromHtml(question.getOptions().getOption2()));
				viewHolder.option3Radio.setText(Html.fromHtml(question.getOptions().getOption3()));
				viewHolder.option4Radio.setText(Html.fromHtml(question.getOptions().getOption4()));
			}
		}

		// Only a non-empty image name loads a picture, fetched from the fixed upload path plus
		// that name. A null or empty name hides the view, so a recycled row does not show an old
		// image.
		if (question.getImage() != null && question.getImage().length() > 0) {
			viewHolder.questionImage.setVisibility(View.VISIBLE);
			Picasso.get().load("https://media.example/uploads/question/" + question.getImage()).into(viewHolder.questionImage, null);
		} else {
			viewHolder.questionImage.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on each bind so they refer to this row's question and record.
		// setOnClickListener also makes the overlays clickable again after highlightAnswer turned
		// them off.
		if (result.getQ_status() == 2) {
			viewHolder.option1Layout.setOnClickListener(new Option1Listener(this, question, viewHolder, result));
			viewHolder.mathOption1Overlay.setOnClickListener(new Option1OverlayListener(this, question, viewHolder, result));
			viewHolder.option2Layout.setOnClickListener(new Option2Listener(this, question, viewHolder, result));
			viewHolder.mathOption2Overlay.setOnClickListener(new Option2OverlayListener(this, question, viewHolder, result));
			viewHolder.option3Layout.setOnClickListener(new Option3Listener(this, question, viewHolder, result));
			viewHolder.mathOption3Overlay.setOnClickListener(new Option3OverlayListener(this, question, viewHolder, result));
			viewHolder.option4Layout.setOnClickListener(new Option4Listener(this, question, viewHolder, result));
			viewHolder.mathOption4Overlay.setOnClickListener(new Option4OverlayListener(this, question, viewHolder, result));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignored) {
		// Every row uses the same practice_item layout, whatever view type is passed.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_item, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * Rebuilds the filtered list from results and then redraws the whole list. Example: statuses
	 * [1, 2, 0, 2] keep the questions at indexes 1 and 3, and getItemCount returns 2.
	 */
	public void setShowAll(final boolean showAll) {
		this.showAll = showAll;

		// Clearing first means that switching back to showAll leaves an empty filtered list rather
		// than a stale one.
		this.unansweredQuestions.clear();
		if (!showAll) {
			// The loop runs over questions but reads results by the same index, so results must be
			// at least as long as questions.
			for (int i = 0; i < questions.size(); i++) {
				ResultData_Model model = this.results.get(i);

				if (model.getQ_status() == 2) {
					this.unansweredQuestions.add(questions.get(i));
				}
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Counters start at 0 and results starts empty, to be filled before rows are bound. The
	 * questions list is kept by reference, and timing begins at construction.
	 */
	public QuestionResultAdapter(ArrayList<TExamQuestResult> questions, final int examType, final ExamOwner host) {
		this.questions = questions;
		this.unansweredQuestions = new ArrayList<>();
		this.examType = examType;
		this.host = host;
		this.answeredCount = 0;
		this.correctCount = 0;
		this.elapsedSeconds = 0L;
		this.results = new ArrayList<>();
		this.timer = new Timer();
		// Counts the seconds spent on the current question
		this.timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// The first tick comes 1 ms after scheduling and then one every 1000 ms, on the
				// timer's own thread. The count therefore reads 1 almost at once.
				elapsedSeconds += 1L;
			}
		}, 1L, 1000L);
	}

	@Override
	public int getItemCount() {
		// The size comes from whichever list is active, matching how onBindViewHolder maps
		// positions.
		return (this.showAll ? this.questions : this.unansweredQuestions).size();
	}

	/**
	 * Looks up the row's views once from practice_item so binding can reuse them: the number,
	 * question text, math views, image, four option radios with their layouts, and the four
	 * overlays that also take option clicks.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		public RadioButton option1Radio;

		public RadioButton option2Radio;

		public RadioButton option3Radio;

		public RadioButton option4Radio;

		public MathView mathQuestion;

		public TextView questionNo;

		public TextView question;

		public MathView mathOption1;

		public MathView mathOption2;

		public MathView mathOption3;

		public MathView mathOption4;

		public ImageView questionImage;

		public LinearLayout option1Layout;

		public LinearLayout option2Layout;

		public LinearLayout option3Layout;

		public LinearLayout option4Layout;

		public TextView mathOption4Overlay;

		public TextView mathOption3Overlay;

		public TextView mathOption2Overlay;

		public TextView mathOption1Overlay;

		public ViewHolder(View itemView) {
			super(itemView);
			questionNo = itemView.findViewById(R.id.q_no);
			question = itemView.findViewById(R.id.question);
			option1Radio = itemView.findViewById(R.id.option1);
			option2Radio = itemView.findViewById(R.id.option2);
			option3Radio = itemView.findViewById(R.id.option3);
			option4Radio = itemView.findViewById(R.id.option4);
			mathQuestion = itemView.findViewById(R.id.mathQuestion);
			questionImage = itemView.findViewById(R.id.qnImage);
			option1Layout = itemView.findViewById(R.id.option1Lyt);
			option2Layout = itemView.findViewById(R.id.option2Lyt);
			option3Layout = itemView.findViewById(R.id.option3Lyt);
			option4Layout = itemView.findViewById(R.id.option4Lyt);
			mathOption1 = itemView.findViewById(R.id.mathOption1);
			mathOption2 = itemView.findViewById(R.id.mathOption2);
			mathOption3 = itemView.findViewById(R.id.mathOption3);
			mathOption4 = itemView.findViewById(R.id.mathOption4);
			mathOption4Overlay = itemView.findViewById(R.id.mathOpt4Overlay);
			mathOption3Overlay = itemView.findViewById(R.id.mathOpt3Overlay);
			mathOption2Overlay = itemView.findViewById(R.id.mathOpt2Overlay);
			mathOption1Overlay = itemView.findViewById(R.id.mathOpt1Overlay);
		}
	}

	/**
	 * Locks a row and marks one option. Every option layout and overlay stops taking clicks. For
	 * options 1 to 4, that option's radio and math text turn green, and its radio is checked and
	 * left as the only enabled one. Any other value, such as the 0 from an unmatched saved answer,
	 * only locks the row.
	 */
	public final void highlightAnswer(ViewHolder holder, int option) {
		holder.option1Layout.setClickable(false);
		holder.option2Layout.setClickable(false);
		holder.option3Layout.setClickable(false);
		holder.option4Layout.setClickable(false);

		holder.mathOption1Overlay.setClickable(false);
		holder.mathOption2Overlay.setClickable(false);
		holder.mathOption3Overlay.setClickable(false);
		holder.mathOption4Overlay.setClickable(false);

		// Green marks the chosen option whether or not it was correct; correctness is kept only in
		// the record's status.
		switch (option) {
			case 1:
				holder.option1Radio.setTextColor(Color.parseColor("#0dab51"));
				holder.mathOption1.setTextColor(Color.parseColor("#0dab51"));
				holder.option1Radio.setChecked(true);

				holder.option1Radio.setEnabled(true);
				holder.option2Radio.setEnabled(false);
				holder.option3Radio.setEnabled(false);
				holder.option4Radio.setEnabled(false);
				break;
			case 2:
				holder.option2Radio.setTextColor(Color.parseColor("#0dab51"));
				holder.mathOption2.setTextColor(Color.parseColor("#0dab51"));
				holder.option2Radio.setChecked(true);

				holder.option2Radio.setEnabled(true);
				holder.option1Radio.setEnabled(false);
				holder.option3Radio.setEnabled(false);
				holder.option4Radio.setEnabled(false);
				break;
			case 3:
				holder.option3Radio.setTextColor(Color.parseColor("#0dab51"));
				holder.mathOption3.setTextColor(Color.parseColor("#0dab51"));
				holder.option3Radio.setChecked(true);

				holder.option3Radio.setEnabled(true);
				holder.option2Radio.setEnabled(false);
				holder.option1Radio.setEnabled(false);
				holder.option4Radio.setEnabled(false);
				break;
			case 4:
				holder.option4Radio.setTextColor(Color.parseColor("#0dab51"));
				holder.mathOption4.setTextColor(Color.parseColor("#0dab51"));
				holder.option4Radio.setChecked(true);

				holder.option4Radio.setEnabled(true);
				holder.option2Radio.setEnabled(false);
				holder.option3Radio.setEnabled(false);
				holder.option1Radio.setEnabled(false);
				break;
		}
	}

	/**
	 * Empty marker type for the host. chooseOptionN still requires the actual host to be OldExam.
	 */
	public interface ExamOwner {

	}
}
