/*
 * Holds a competition row's views as untyped fields, all null until assigned after inflation; kind
 * is stored but not read here.
 */
package layouts;

/**
 * Views of a competition row, assigned one by one after the row is inflated.
 */
public final class CompetitionBinding {
    public final int kind;
    public Object root;
    public Object answerInput;
    public Object answerLayout;
    public Object divider;
    public Object emailInput;
    public Object emailLayout;
    public Object submittedCard;
    public Object submitButton;
    public Object telegramButton;
    public Object subtitleText;
    public Object titleText;
    public Object videoButton;

    public CompetitionBinding(int kind) {
        this.kind = kind;
    }
}
