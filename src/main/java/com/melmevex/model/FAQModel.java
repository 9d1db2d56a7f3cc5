package com.melmevex.model;

/**
 * One question of the FAQ list; shown tells whether its answer is expanded.
 */
public class FAQModel {

    private String question;
    private String answer;
    private boolean shown;

    public FAQModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
