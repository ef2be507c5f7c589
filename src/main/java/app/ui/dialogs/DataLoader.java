package app.ui.dialogs;

/**
 * Something that loads its screen's data again, e.g. after an inviter was bound in the modal
 * sheet (ModalDialogFragment keeps one and the bind callback calls reload).
 */
public interface DataLoader {
    void reload();
}
