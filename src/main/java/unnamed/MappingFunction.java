/*
 * Interface that maps one Object to another and redeclares equals to accept null.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface MappingFunction {

  Object apply(Object input);

  @Override
  boolean equals(@CheckForNull Object object);
}
