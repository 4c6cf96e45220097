package com.telrivio.gkquizintelugu;

/**
 * One quiz question with its four options. The answer is the exact text of the correct option.
 */
public class Question {
    private final String QUESTION, OPTA, OPTB, OPTC, OPTD, ANSWER;

    public Question(String question, String optA, String optB, String optC, String optD,
                    String answer) {
        QUESTION = question;
        OPTA = optA;
        OPTB = optB;
        OPTC = optC;
        OPTD = optD;
        ANSWER = answer;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public String getOPTA() {
        return OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public String getOPTD() {
        return OPTD;
    }

    public String getANSWER() {
        return ANSWER;
    }
}
