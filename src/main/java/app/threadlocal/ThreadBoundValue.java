package app.threadlocal;

// Holds a value that can only be read from the thread that created it.
class ThreadBoundValue<T> {

   private final T value;
   private final Thread owner;

   /**
    * Records the creating thread; only that thread will later see the value through getValue.
    */
   ThreadBoundValue(T value) {
      this.value = value;
      this.owner = Thread.currentThread();
   }

   public T getValue() {
      // Identity check on the thread object, so any other thread is refused.
      if (!hasValue()) {
         throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
      }
      return value;
   }

   public boolean hasValue() {
      return owner == Thread.currentThread();
   }
}
