package viewmodel;

/**
 * What one card shows and does when it is used; each card type has its own kind.
 */
public abstract class BaseTask {
}
