// Stand-in for a pager's page-change listener (ViewPager.OnPageChangeListener and the adapter's
// count observer) under the name the library copies use.
package unnamed;

public interface PageChangeListener {
    void onCountChanged(int count);

    void onScrolled(int position, float offset);

    void onScrollStateChanged(int state);
}
