/*
 * Declares a fixed set of display document kinds as plain enum constants, with no fields or
 * methods.
 */
package maria.ui.document.display;

public enum DisplayDocumentTypeEnum {
        /**
         * Declared first, so its ordinal() is 0; reordering constants changes every ordinal.
         */
        UnManaged,
        Aui,
        DesktopCui,
        MobileCuiLarge,
        MobileCuiSmall,
        MultimodalDesktopCui,
        MultimodalMobileCui,
        VocalCui,
        DistributedCui,
        Xsd,
        Xhtml,
        Vxml,
        XV,
        Smil;
}
