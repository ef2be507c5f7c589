package parser;

/**
 * A cached field that is left out of the decoded fields.
 */
public class PassItem extends ListItem {
}
