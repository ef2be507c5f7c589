package app.callback2;

/** The titles of a pager's pages. */
public interface PagerTitleAdapter {
    String getPageTitle(int position);
}
