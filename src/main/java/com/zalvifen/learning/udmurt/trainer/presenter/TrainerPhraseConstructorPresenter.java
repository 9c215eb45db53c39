/*
 * Lets the learner build a phrase from shuffled word buttons; setCorrectPhrase must be called
 * before setOtherUnits. setOtherUnits turns the correct phrase into word and punctuation tokens,
 * adds distractor words from the other units, shuffles them and inflates one tagged button per
 * token into the fragment. Each click appends its token to the fragment's answer text, hides the
 * button and pushes its tag, so showLastClickedButton can undo one step. The answer is checked
 * after every click, or by checkAnswer for a typed value, and setAnswer then either plays the
 * phrase's sound or schedules the next word.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.trainer.view.TrainerPhraseConstructorFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class TrainerPhraseConstructorPresenter extends BasePresenter<TrainerPhraseConstructorFragment> {

    @Inject
    Settings settings;

    private Unit correctPhrase;
    /**
     * Tags of hidden buttons in click order; the last entry is the one an undo restores.
     */
    private List<Integer> buttonClickHistory = new ArrayList<>();
    /**
     * Result of the latest check, read when the delayed next-word call runs.
     */
    private boolean correct;

    public void setCorrectPhrase(Unit correctPhrase) {
        this.correctPhrase = correctPhrase;
    }

    public void setOtherUnits(TrainerPhraseConstructorFragment v, LayoutInflater inflater, List<Unit> units) {
        Set<String> words = new HashSet<>();
        List<String> phrase = new ArrayList<>();
        String value = correctPhrase.getValue();
        // Punctuation marks become separate buttons
        while (value.contains("?")) {
            phrase.add("?");
            value = value.replaceFirst("\\?", "");
        }
        while (value.contains("!")) {
            phrase.add("!");
            value = value.replaceFirst("!", "");
        }
        String[] variants = TextUtils.split(value, " ");
        // Every word of the phrase gets a button, so a word it repeats can be used each time.
        Collections.addAll(phrase, variants);

        for (Unit unit : units) {
            // Distractors are lowercased and stripped of both marks; a phrase unit adds each of
            // its words.
            String unitValue = unit.getValue()
                    .toLowerCase()
                    .replace("?", "")
                    .replace("!", "");
            if (unit.getType() == Unit.Type.PHRASE) {
                String[] unitSplitted = TextUtils.split(unitValue, " ");
                Collections.addAll(words, unitSplitted);
            } else {
                words.add(unitValue);
            }
        }

        // The set drops repeated distractors; one that is a word of the phrase in any case goes too.
        for (String variant : variants) {
            // Removal uses the lowercased variant, while the phrase's own tokens keep their case
            // on the buttons.
            words.remove(variant.toLowerCase());
        }
        phrase.addAll(words);
        Collections.shuffle(phrase);

        int i = 0;
        for (String word : phrase) {
            @SuppressLint("InflateParams")
            Button wordBtn = (Button) inflater.inflate(R.layout.item_word_letter, null, false);
            // The tag is the position in the shuffled list; the fragment's showWordBtn takes this
            // same number.
            wordBtn.setTag(i);
            wordBtn.setText(word);
            wordBtn.setOnClickListener(clickedView -> onClickWord(v, clickedView));
            v.addWordButton(wordBtn);
            i++;
        }
    }

    private void onClickWord(TrainerPhraseConstructorFragment v, View clickedView) {
        String phraseAnswer = v.getPhraseAnswer();
        Button wordClicked = (Button) clickedView;
        String wordStr = wordClicked.getText().toString();

        StringBuilder phraseStringBuilder = new StringBuilder();
        // The first token starts with a capital: "x" becomes "X". A one-character token is
        // appended unchanged.
        if (TextUtils.isEmpty(phraseAnswer)) {
            if (wordStr.length() > 1) {
                phraseStringBuilder.append(wordStr.substring(0, 1).toUpperCase());
                phraseStringBuilder.append(wordStr.substring(1));
            } else {
                phraseStringBuilder.append(wordStr);
            }
        } else {
            // Punctuation attaches without a space, so "X y" plus "?" gives "X y?".
            if (wordStr.equals("?")
                    || wordStr.equals("!")) {
                phraseStringBuilder.append(phraseAnswer);
                phraseStringBuilder.append(wordStr);
            } else {
                phraseStringBuilder.append(phraseAnswer);
                phraseStringBuilder.append(" ");
                phraseStringBuilder.append(wordStr);
            }
        }

        v.setPhraseAnswer(phraseStringBuilder.toString());
        wordClicked.setVisibility(View.INVISIBLE);
        buttonClickHistory.add((Integer) clickedView.getTag());

        // The check runs after every click but matches only the complete phrase, ignoring case:
        // tokens x, y and ? give "X y?", which equals "x y?".
        correct = isCorrectAnswer(v.getPhraseAnswer());
        if (correct) {
            setAnswer(v);
        }
    }

    public void showLastClickedButton(TrainerPhraseConstructorFragment v) {
        String phraseAnswer = v.getPhraseAnswer();

        if (!TextUtils.isEmpty(phraseAnswer)) {
            // Undo removes a trailing mark, or else the last word; text with no space is cleared
            // entirely.
            if (phraseAnswer.endsWith("?")
                    || phraseAnswer.endsWith("!")) {
                v.setPhraseAnswer(phraseAnswer.substring(0, phraseAnswer.length() - 1));
            } else {
                int lastSpace = phraseAnswer.lastIndexOf(" ");
                if (lastSpace == -1) {
                    v.setPhraseAnswer("");
                } else {
                    v.setPhraseAnswer(phraseAnswer.substring(0, lastSpace));
                }
            }

            if (buttonClickHistory.size() != 0) {
                // Text and history stay in step because each click added exactly one token and one
                // tag.
                int lastBtnTag = buttonClickHistory.remove(buttonClickHistory.size() - 1);
                v.showWordBtn(lastBtnTag);
            }
        }
    }

    public void goToNextWord(TrainerPhraseConstructorFragment v) {
        // The result is read when the delayed call runs, 1 s later.
        new Handler().postDelayed(() -> v.goToNextWord(correct, 45), 1000);
    }

    public void checkAnswer(TrainerPhraseConstructorFragment v, String wordValue) {
        // Checks a typed answer with the same case-insensitive rule as the buttons.
        this.correct = isCorrectAnswer(wordValue);
        setAnswer(v);
    }

    private boolean isCorrectAnswer(String answer) {
        return answer.equalsIgnoreCase(correctPhrase.getValue());
    }

    private void setAnswer(TrainerPhraseConstructorFragment v) {
        v.setCorrectAnswer(correct);
        // With autoplay on, the sound is played and no next-word call is scheduled here.
        if (settings.isAutoplayVoice()) {
            v.playSound(String.valueOf(correctPhrase.getUnitId()));
        } else {
            goToNextWord(v);
        }
    }
}
