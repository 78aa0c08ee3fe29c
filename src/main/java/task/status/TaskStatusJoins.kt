package task.status

import app.taskstate.TaskStatus

// The name the status picker reads and flips a status's selected flag by.
var TaskStatus.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }
