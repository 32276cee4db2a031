package app.attachment;

/** The viewer's pages as its pager asks for them; a page is known by its message key. */
public interface MediaPagerSource {
    PagerItem instantiateItem(int position);

    void destroyItem(int position);

    /**
     * Takes a page's key, not the page itself.
     */
    int getItemPosition(Object key);

    void onAdapterUpdated();

    int getCount();
}
