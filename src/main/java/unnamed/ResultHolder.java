/*
 * Groups a SettingsSource with two raw lists; the constructor stores the references as given.
 */
package unnamed;

import java.util.List;

public final class ResultHolder {
  public final SettingsSource config;
  public final List items;
  public final List pending;

  public ResultHolder(SettingsSource config, List items, List pending) {
    this.config = config;
    this.items = items;
    this.pending = pending;
  }
}
