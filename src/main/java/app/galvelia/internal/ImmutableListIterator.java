/*
 * List iterator base that refuses changes: add and set are final and always throw
 * UnsupportedOperationException, so no subclass can turn them back on.
 */
package app.galvelia.internal;

import java.util.ListIterator;

public abstract class ImmutableListIterator extends AbstractIteratorBase implements ListIterator {
   @Override
   @Deprecated
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }

   protected ImmutableListIterator() {}
}
