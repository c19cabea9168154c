package app.model;

/**
 * A state the model selector's view model can send to its screen.
 */
public abstract class UiState {
}
