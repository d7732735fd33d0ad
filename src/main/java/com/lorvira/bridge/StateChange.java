/*
 * A property carrying a ViewState, made only through of(). describe lowercases the state's
 * toString, so a state printing as DEFAULT gives "state: 'default'".
 */
package com.lorvira.bridge;

final class StateChange extends Property {
    private final ViewState state;

    private StateChange(ViewState state) {
        this.state = state;
    }

    public static StateChange of(ViewState state) {
        return new StateChange(state);
    }

    @Override
    public final String describe() {
        return "state: '" + this.state.toString().toLowerCase() + "'";
    }
}
