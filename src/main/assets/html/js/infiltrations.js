// Shows or hides the element whose id is given (folding parts of an infiltration page).
function basculer(id) {
    document.getElementById(id).classList.toggle('cache');
}
