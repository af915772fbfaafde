/*
 * Row tag holding the SettingSpinner a recycled foldable row reuses.
 */
package app.tools.preview;

import rit.select.SettingSpinner;

public final class FoldHolder
{
  public SettingSpinner foldView;
}
