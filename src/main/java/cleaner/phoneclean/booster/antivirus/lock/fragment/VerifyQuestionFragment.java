/*
 * Works in one of two modes, fixed in onViewCreated. Verify mode applies only when the host is a
 * LockResetActivity whose purpose is FOR_FORGOT_PASSWORD. It hides the spinner, shows the saved
 * question and, on a right answer, switches the host to LockResetPwdFragment. Set mode stores the
 * spinner's question with the answer. It then either marks the LockResetActivity successful or
 * opens the lock list, and finishes the host in both cases. The answer button reaches onAnswer
 * through AnswerClickListener.
 */
package cleaner.phoneclean.booster.antivirus.lock.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.apps.AppLockListActivity;
import cleaner.phoneclean.booster.antivirus.lock.psw.fragment.LockResetPwdFragment;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

import com.talnero.base.fragment.BaseFragment;

/**
 * Sets the security question and answer (after a new password, or to change them), or, for a
 * forgotten password, asks the saved question: the right answer leads to a new password.
 */
public class VerifyQuestionFragment extends BaseFragment {
    public Spinner mQuestionSpinner;
    public TextView mQuestionText;
    public EditText mAnswerEdit;
    /**
     * True only in the forgotten-password flow. It decides both what the view shows and what
     * onAnswer does.
     */
    public boolean mVerify;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_verify_question;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        // The instanceof test comes before the cast, so any other host, LockVerifyActivity
        // included, always gets set mode.
        this.mVerify = activity instanceof LockResetActivity
                && ((LockResetActivity) activity).getPurpose() == LockResetActivity.FOR_FORGOT_PASSWORD;
        this.mQuestionSpinner = view.findViewById(R.id.question_spinner);
        this.mQuestionText = view.findViewById(R.id.question_text);
        this.mAnswerEdit = view.findViewById(R.id.answer_edit);
        this.mQuestionSpinner.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.lock_questions)));
        this.mQuestionSpinner.setVisibility(this.mVerify ? View.GONE : View.VISIBLE);
        // In set mode this text is a fixed prompt and the question comes from the spinner.
        this.mQuestionText.setText(this.mVerify ? PasswordData.getSecurityQuestion() : getString(R.string.lock_question_set));
        view.findViewById(R.id.answer_ok).setOnClickListener(new AnswerClickListener(this));
    }

    public void onAnswer() {
        Activity activity = getActivity();
        String answer = this.mAnswerEdit.getText().toString();
        // An answer made only of spaces is refused. A non-blank answer is passed on untrimmed,
        // leading and trailing spaces included.
        if (answer.trim().isEmpty()) {
            Toast.makeText(activity, R.string.lock_answer_empty, Toast.LENGTH_SHORT).show();
        } else if (this.mVerify) {
            // mVerify is true only when the host is a LockResetActivity, so the casts in this
            // branch hold.
            if (PasswordData.checkAnswer(answer)) {
                ((LockResetActivity) activity).switchToFragment(LockResetPwdFragment.class);
            } else {
                ((LockResetActivity) activity).setReason("wrong_answer");
                // The reason is recorded and the fragment stays open for another try.
                Toast.makeText(activity, R.string.lock_answer_wrong, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The selected item is one of the lock_questions strings, stored together with the
            // answer as typed.
            PasswordData.setSecurityQuestion((String) this.mQuestionSpinner.getSelectedItem(), answer);
            if (activity instanceof LockResetActivity) {
                ((LockResetActivity) activity).setSuccess(true);
            } else {
                AppLockListActivity.startPage(activity);
            }
            // Both set-mode paths close the host. On first setup the lock list has just been
            // opened as its own activity, so back does not return to the question.
            activity.finish();
        }
    }

    public static class AnswerClickListener implements View.OnClickListener {
        public final VerifyQuestionFragment fragment;

        public AnswerClickListener(VerifyQuestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.onAnswer();
        }
    }
}
