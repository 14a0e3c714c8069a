package unnamed;

public interface ProgressTimer {

    /**
     * Callback used by {@link ProgressTimer}
     * to interact with the object that is using it.
     */
    interface TimerCallback {

        /**
         * Called when the timer needs to start
         */
        void start(long milliseconds);

        /**
         * Called when the timer needs to reset
         */
        void reset();

        /**
         * Called when the timer needs to update the time
         */
        void update(long milliseconds);

        /***
         * Called when the timer needs to end
         */
        void end(long milliseconds);
    }

    interface SpeedControl {

        /**
         * Sets the timer speed.
         *
         * @param percentage Speed value
         */
        void setSpeed(int percentage);

        /**
         * Returns the value used to calculate the speed.
         *
         * @return the speed value
         */
        int getSpeed();
    }

}
