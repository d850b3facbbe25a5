/*
 * Chooses a school photo URL by presenter.userRole and sends it as text to view.showNotice.
 * Student and Teacher read their own profile, and any other role reads a parent profile; a null
 * profile or URL arrives as the text "null".
 */
package com.ixrodor.features.dashboard.classroom

class ClassroomPresenterSetLogo(private val presenter: ClassroomPresenter) {

    suspend operator fun invoke() {
        if (presenter.userRole == "Student") {
            val studentProfilePojo = presenter.homeModel.getStudentProfile()
            presenter.view.showNotice(studentProfilePojo?.schoolPhotoUrl.toString())
        } else if (presenter.userRole == "Teacher") {
            val teacherProfilePojo = presenter.teacherHomeModel.getTeacherProfile()
            presenter.view.showNotice(teacherProfilePojo?.schoolPhotoUrl.toString())
        } else {
            val parentProfilePojo = presenter.parentHomeModel.getParentProfile()
            // A parent without children gets no notice. Otherwise the child used is the one whose
            // studentUserId equals view.getCount(), and if none matches, toString() sends "null".
            if (!parentProfilePojo?.childDetails.isNullOrEmpty()) {
                val singleStudentPojo =
                    parentProfilePojo?.childDetails?.firstOrNull {
                        it.studentUserId == presenter.view.getCount()
                    }
                presenter.view.showNotice(singleStudentPojo?.schoolPhotoUrl.toString())
            }
        }
    }
}
