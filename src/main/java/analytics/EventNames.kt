/*
 * Maps detail sections and comment types to the fixed event name strings used by analytics.
 */
package analytics

import app.comments.CommentsType
import app.taskdetail2.DetailSection

class EventNames {

    companion object {

        /**
         * Each when covers every enum constant without an else branch, so adding a constant to
         * DetailSection or CommentsType stops compilation until a name is added here.
         */
        fun detailViewedName(
            detailSection: DetailSection
        ) =
            when (detailSection) {
                DetailSection.CONTACT -> "contact details viewed"
                DetailSection.COMPANY -> "company details viewed"
                DetailSection.LOCATION -> "location details viewed"
                DetailSection.ASSET -> "asset details viewed"
            }

        /**
         * Uses the same section mapping as above, with comments in place of details in the name.
         */
        fun detailCommentsName(
            detailSection: DetailSection
        ) =
            when (detailSection) {
                DetailSection.CONTACT -> "contact comments viewed"
                DetailSection.COMPANY -> "company comments viewed"
                DetailSection.LOCATION -> "location comments viewed"
                DetailSection.ASSET -> "asset comments viewed"
            }

        /**
         * Uses the same section mapping as above, with activities in the name.
         */
        fun detailActivitiesName(
            detailSection: DetailSection
        ) =
            when (detailSection) {
                DetailSection.CONTACT -> "contact activities viewed"
                DetailSection.COMPANY -> "company activities viewed"
                DetailSection.LOCATION -> "location activities viewed"
                DetailSection.ASSET -> "asset activities viewed"
            }

        fun commentSentName(
            commentsType: CommentsType
        ) =
            when (commentsType) {
                CommentsType.TASK_COMMENT -> "task comment sent"
                CommentsType.CONTACT_COMMENT -> "contact comment sent"
                // Company comments are reported as client comments, while the detail names above
                // use company.
                CommentsType.COMPANY_COMMENT -> "client comment sent"
                CommentsType.LOCATION_COMMENT -> "location comment sent"
                CommentsType.ASSET_COMMENT -> "asset comment sent"
            }

    }

}
