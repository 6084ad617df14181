package app.device

/**
 * An option of a settings list: ScreenContentLambda2 kind 3 shows its name, with a mark beside the
 * one that its [app.settings.SelectionHolder] holds. No file in the tree makes one.
 */
interface SelectableOption {
    /**
     * name is the only member, so any type with a name string can be offered as an option.
     */
    val name: String
}
