/*
 * Fixed catalogue of transition groups, each constant pairing a label, a drawable icon id and the
 * TransitionType values it covers. Every constant overrides the two abstract methods in its own
 * body, so a new constant does not compile until it supplies both. getTransitions builds a fresh
 * ArrayList on each call, so a caller may reorder or edit it without changing what the next caller
 * gets. Two groups, Shine and Love, hold several transitions; the other sixteen hold exactly one.
 * Declaration order is the order values() returns, so moving a constant shifts its ordinal.
 */
package com.pribelio.juangker.theme;

import com.pribelio.juangker.R;
import com.pribelio.juangker.effect.transition.TransitionType;

import java.util.ArrayList;

public enum TransitionGroup {

    /**
     * Shine's label is "Shuffle", so name() and getLabel() differ here. Its list holds fifteen
     * distinct transitions in a fixed order; SKEW_RIGHT_SPLIT and SKEW_LEFT_SPLIT appear in no
     * other group, so this group is the only way to reach them.
     */
    Shine("Shuffle") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.PIN_WHEEL);
            transitions.add(TransitionType.SKEW_RIGHT_SPLIT);
            transitions.add(TransitionType.SKEW_LEFT_SPLIT);
            transitions.add(TransitionType.SKEW_RIGHT_MEARGE);
            transitions.add(TransitionType.SKEW_LEFT_MEARGE);
            transitions.add(TransitionType.FOUR_TRIANGLE);
            transitions.add(TransitionType.SQUARE_IN);
            transitions.add(TransitionType.SQUARE_OUT);
            transitions.add(TransitionType.CIRCLE_LEFT_BOTTOM);
            transitions.add(TransitionType.CIRCLE_IN);
            transitions.add(TransitionType.DIAMOND_OUT);
            transitions.add(TransitionType.HORIZONTAL_COLUMN_DOWNMASK);
            transitions.add(TransitionType.RECT_RANDOM);
            transitions.add(TransitionType.CROSS_IN);
            transitions.add(TransitionType.DIAMOND_IN);
            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.shuffle;
        }
    },
    /**
     * From here to the end, every group except Love returns one TransitionType whose name matches
     * the constant's own name, while the label and icon may differ from that name.
     */
    PIN_WHEEL("Pin Wheel") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.PIN_WHEEL);
            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.pin_wheel;
        }
    },
    /**
     * Labelled "Rain"; RECT_RANDOM also sits inside the Shine and Love lists, so choosing any of
     * those three groups can yield it.
     */
    RECT_RANDOM("Rain") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.RECT_RANDOM);
            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.rect_rain;
        }
    },
    /**
     * valueOf needs "VERTICAL_RECT", while getLabel() returns "Slicing"; the two strings are not
     * interchangeable.
     */
    VERTICAL_RECT("Slicing") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.VERTICAL_RECT);
            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.horizontal;
        }
    },
    /**
     * ECLIPSE_IN, like OPEN_DOOR below, is in no mixed group, so it can only be chosen on its own.
     */
    ECLIPSE_IN("Eclipse In") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.ECLIPSE_IN);
            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.eclipse_in;
        }
    },
    OPEN_DOOR("Open Door") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.OPEN_DOOR);
            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.open_door;
        }
    },

    /**
     * Love holds nine distinct transitions; HORIZONTAL_RECT, WIND_MILL, CROSS_OUT and LEAF occur
     * in no other group, so they are reachable only through this one. Its list starts with
     * CIRCLE_IN, whereas Shine's starts with PIN_WHEEL.
     */
    Love("Love") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.CIRCLE_IN);
            transitions.add(TransitionType.HORIZONTAL_RECT);
            transitions.add(TransitionType.WIND_MILL);
            transitions.add(TransitionType.CROSS_OUT);
            transitions.add(TransitionType.LEAF);
            transitions.add(TransitionType.RECT_RANDOM);
            transitions.add(TransitionType.CROSS_IN);
            transitions.add(TransitionType.HORIZONTAL_COLUMN_DOWNMASK);
            transitions.add(TransitionType.PIN_WHEEL);
            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.love;
        }
    },
    FOUR_TRIANGLE("Triangle") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.FOUR_TRIANGLE);
            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.triangle;
        }
    },
    /**
     * CIRCLE_LEFT_BOTTOM is also in Shine, but CIRCLE_RIGHT_BOTTOM below is reachable only through
     * its own group.
     */
    CIRCLE_LEFT_BOTTOM("Circle Left") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.CIRCLE_LEFT_BOTTOM);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.circle_left;
        }
    },
    CIRCLE_RIGHT_BOTTOM("Circle Right") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.CIRCLE_RIGHT_BOTTOM);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.circle_right;
        }
    },
    CIRCLE_IN("Circle In") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.CIRCLE_IN);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.cirle_in;
        }
    },
    CIRCLE_OUT("Circle Out") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.CIRCLE_OUT);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.circle_out;
        }
    },
    DIAMOND_OUT("Diamond Out") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.DIAMOND_OUT);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.diamond_out;
        }
    },
    DIAMOND_IN("Diamond In") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.DIAMOND_IN);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.diamond_in;
        }
    },
    SQUARE_OUT("Square Out") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.SQUARE_OUT);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.squre_out;
        }
    },
    SQUARE_IN("Square In") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.SQUARE_IN);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.squre_in;
        }
    },
    /**
     * Both SKEW_*_MEARGE groups are also in Shine's list, next to the SKEW_*_SPLIT transitions
     * that have no single group.
     */
    SKEW_LEFT_MEARGE("Skew Left") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.SKEW_LEFT_MEARGE);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.skew_left;
        }
    },
    SKEW_RIGHT_MEARGE("Skew Right") {
        @Override
        public ArrayList<TransitionType> getTransitions() {
            ArrayList<TransitionType> transitions = new ArrayList<TransitionType>();
            transitions.add(TransitionType.SKEW_RIGHT_MEARGE);

            return transitions;
        }
        @Override
        public int getIconRes() {
            return R.drawable.skew_right;
        }
    };

    /**
     * Set by the constructor from each constant's literal argument, so the "" default is replaced
     * for every constant during class initialization; the field is package-private and not final.
     */
    String label = "";
    TransitionGroup(String label) {
        this.label = label;
    }

    /**
     * Returns the label passed to the constructor, for example "Shuffle" for Shine and "Rain" for
     * RECT_RANDOM; name() gives the identifier form instead.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Each override returns a new list with at least one entry, in a fixed order, so callers get
     * their own list to change.
     */
    public abstract ArrayList<TransitionType> getTransitions();

    /**
     * Returns an R.drawable resource id; these are int constants from the generated R class, so
     * they only resolve against this app's resources.
     */
    public abstract int getIconRes();
}
