/*
 * Screen lifecycle events, all with category "screen" and with actions enter, pause and end.
 */
package com.ixritec.tracking.events;

public class ScreenEvents {

    public abstract static class ScreenEvent extends BaseEvent {
        public ScreenEvent() {
        }

        /**
         * Sets value to 0 rather than null, whereas the no-argument constructor leaves both label
         * and value null.
         */
        public ScreenEvent(String label) {
            super(label, (long)0);
        }

        @Override
        public String getCategory() {
            return "screen";
        }
    }

    public static class OpenScreenEvent extends ScreenEvent {

        public OpenScreenEvent() {}

        public OpenScreenEvent(String label) { super(label); }

        @Override
        public String getAction() { return "enter"; }
    }

    /**
     * Extends OpenScreenEvent, so an instanceof OpenScreenEvent check also matches pause events;
     * only the action differs.
     */
    public static class PauseScreenEvent extends OpenScreenEvent {

        public PauseScreenEvent() {}

        public PauseScreenEvent(String label) {
            super(label);
        }

        @Override
        public String getAction() { return "pause"; }
    }

    public static class EndScreenEvent extends ScreenEvent {

        public EndScreenEvent() {}

        public EndScreenEvent(String label) { super(label); }

        @Override
        public String getAction() { return "end"; }
    }

}
