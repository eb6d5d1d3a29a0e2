/*
 * Stand-in for the beauty SDK's BeautyFilterTabItem (beauty.options.tab.items): the filter tab
 * entry a filter item carries; nothing of it is read here.
 */
package beauty.options.tab.items;

public class BeautyFilterTabItem {
}
